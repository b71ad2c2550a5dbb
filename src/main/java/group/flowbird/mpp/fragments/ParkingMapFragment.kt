/*
 * Runs a parking map that draws zones and meters coloured by their occupancy, filters meters by
 * vehicle type, opens a QR scanner and shows a details sheet for a picked meter. Each map move
 * goes to onMapMoved, which picks the work by zoom: zones from 14 up to but not including 18,
 * meters at 18 and above, and a cleared map below 14. A background job first loads the objects
 * inside the visible bounds, and only when it ends without error is an occupancy REST call
 * enqueued for the same bounds. The occupancy lists then feed getMapBitmapForObject, the legend
 * and the sheet. Tapping a meter stores the sheet binding and asks the view model for details,
 * whose posData emissions end in showBottomSheetContent. A 60-second timer, started in onResume
 * and cancelled in onPause or on the next map move, asks the user whether to reload.
 */
package group.flowbird.mpp.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.MainActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.databinding.BottomSheetDetailsLayoutBinding
import group.flowbird.mpp.databinding.BottomSheetFillBinding
import group.flowbird.mpp.databinding.BottomSheetMainButtonLayoutBinding
import group.flowbird.mpp.db.HKPos
import group.flowbird.mpp.db.HKZone
import group.flowbird.mpp.dialogs.CustomConfirmationDialog
import group.flowbird.mpp.initializers.pos.PosDetailsInitData
import group.flowbird.mpp.initializers.pos.PosDetailsInitializer
import group.flowbird.mpp.map.HKMarkerProvider
import group.flowbird.mpp.model.TrademarkSingleton
import group.flowbird.mpp.model.models.BaseGoogleMapObject
import group.flowbird.mpp.model.pojo.map.LatLonGroup
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.models.PosOccupancy
import group.flowbird.mpp.models.PosStatus
import group.flowbird.mpp.models.ZoneOccupancy
import group.flowbird.mpp.parking.presentation.observeParkingFlow
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.IsoUtils
import group.flowbird.mpp.utils.NavigationUtils
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.ParkFacilityIdGrabber
import group.flowbird.mpp.utils.ParkFacilityProvider
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.isNotNullOrEmpty
import group.flowbird.mpp.utils.observeInLifecycle
import group.flowbird.mpp.views.CustomBottomSheet
import group.flowbird.mpp.whitebranding.ui.common.fragments.DynamicUiFragment
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.UiParamsSetter
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnFloatingActionButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.Call
import java.time.OffsetDateTime
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Map screen that couples map movement, occupancy loading, the transport filter and the meter
 * details sheet; it keeps the in-flight jobs and REST calls in fields so each new map move can
 * cancel the previous round.
 */
@StabilityInferred(parameters = 0)
class ParkingMapFragment : BaseParkingMapFragment(), DynamicUiFragment.TransparentStatusBar {
    override val onExpiredCreation: ((Context, Int) -> Unit)? = null
    /**
     * Kept so the next map move can cancel a meter occupancy request that is still running before
     * it starts a new one.
     */
    private var posOccupancyCall: Call<ArrayList<PosOccupancy>>? = null
    /**
     * Same role as the meter occupancy call, for zones in the street zoom range.
     */
    private var zoneOccupancyCall: Call<ArrayList<ZoneOccupancy>>? = null

    /**
     * Background job that loads the objects in the current bounds; it is replaced on every map
     * move and cancelled with a "reinitialized" cause.
     */
    private var markersJob: Job? = null
    /**
     * Completion handler on markersJob; disposing it stops an old job from starting an occupancy
     * request once it ends, as long as the handler has not already run.
     */
    private var markersJobHandle: DisposableHandle? = null
    /**
     * Pending 60-second refresh prompt; cancelled in onPause, in onMapMoved and each time a new
     * one is scheduled.
     */
    private var refreshJob: Job? = null

    /**
     * True while the refresh confirmation is up, which blocks scheduleOccupancyRefresh; the
     * notification that carries the dialog's Boolean result clears it.
     */
    private var confirmationShown: Boolean = false

    /**
     * Set by showBottomSheetDetails; showBottomSheetContent returns early while this is null, so
     * details can only be drawn after a sheet has been opened.
     */
    private var bottomSheetBinding: BottomSheetFillBinding? = null

    /**
     * Backs isAutoHintAllowed; nothing in this class sets it.
     */
    private var autoHintAllowed: Boolean = false

    companion object {
        const val POSES_UPDATE_TIMESTAMP = "poses_zip_timestamp"
        const val ZONES_UPDATE_TIMESTAMP = "zones_zip_timestamp"
    }

    /**
     * The id is compared case-insensitively with a meter's vehicleType; All has a null id and
     * means no filtering.
     */
    enum class TransportType(val id: String?) {
        All(null),
        Any("A"),
        Coach("C"),
        Goods("G")
    }

    /**
     * Whether the three vehicle buttons under the filter button are showing.
     */
    enum class TransportTypeState {
        Opened,
        Closed,
    }

    private var transportTypeState : TransportTypeState = TransportTypeState.Closed
    private var transportType : TransportType = TransportType.All
    /**
     * Zone occupancy records, matched to zones by zone number, ignoring case, when zone markers
     * are drawn.
     */
    var zoneOccupancies = ArrayList<ZoneOccupancy>()
    /**
     * Meter occupancy records, matched by spaceId against a meter's cwoSpaceId, ignoring case, for
     * markers, status text and the sheet.
     */
    var posOccupancies = ArrayList<PosOccupancy>()

    /**
     * Routes numbered events to map actions by casting the payload to the type each branch needs;
     * a wrong payload type throws a ClassCastException, except in the branches that use a safe
     * cast. Nothing happens unless the host is a MainActivity.
     */
    override fun onNotification(event: Int, data: Any?) {
        super.onNotification(event, data)
        val activity = activity as MainActivity? ?: return
        when (event) {
            // The payload is a Place; the camera moves to it at zoom 18, which is the meter zoom
            // level, so meters load there.
            7 -> {
                val data = data as Place
                data.latLng?.let {
                    googleMapHelper.moveCameraToZoom(it, 18f)
                }
            }

            // The payload is a LatLonGroup, passed on to onGroupPicked with true.
            3 -> {
                val data = data as LatLonGroup
                onGroupPicked(googleMapHelper, data, true)
            }

            // The payload is a Pos; the selection is tracked for analytics and then starts the
            // parking flow through selectParking.
            2 -> {
                trackEvent(
                    getString(R.string.analytics_category_map),
                    getString(R.string.analytics_action_parking_selected)
                )
                selectParking(data as Pos)
            }

            // Only an HKPos opens the details sheet; any other map object, or a payload of another
            // type, is ignored.
            19 -> {
                val googleMapObject = data as? BaseGoogleMapObject ?: return
                if (googleMapObject is HKPos) {
                    showBottomSheetDetails(activity, googleMapObject)
                }
            }

            // Clears the dialog guard first so a new refresh can be scheduled. With true, the map
            // reloads through onMapMoved as if it had moved far and the zoom had changed; with
            // false, only the 60-second timer starts again.
            6 -> {
                confirmationShown = false
                val shouldScheduleNextRefresh = data as Boolean
                when {
                    shouldScheduleNextRefresh -> onMapMoved(true, true, null)
                    else -> scheduleOccupancyRefresh()
                }
            }

            // A String payload goes to the view model as a QR code order request; any other
            // payload is ignored.
            4 -> {
                (data as? String)?.let {
                    viewModel.requestOrderByQRCOde(it)
                }
            }

            // Builds a deep-link URI for the external app and launches it with the Intent payload.
            // The current camera target is used, falling back to the default park facility's
            // coordinates. The zoom is rounded, so a zoom of 16.6 is sent as 17. When the current
            // location is available and nothing is selected, only the zoom is sent, so the other
            // app can centre on the user itself.
            41 -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    val currentMapCenter = googleMapHelper.currentCameraPosition?.target
                    val defaultParkFacility = parkFacilityRepository.getDefaultParkFacility()
                    val latitude = currentMapCenter?.latitude ?: defaultParkFacility?.latitude
                    val longitude = currentMapCenter?.longitude ?: defaultParkFacility?.longitude
                    val zoom = googleMapHelper.currentZoom.roundToInt()
                    val baseUrl = "hkemobility://?fromApp=HKeMeter"
                    val url = if (isCurrentLocationAvailable(activity) && currentlySelectedParking == null) {
                        "$baseUrl&zoom=$zoom"
                    } else {
                        "$baseUrl&lat=$latitude&lon=$longitude&zoom=$zoom"
                    }

                    activity.launchHKeMobilityApp(
                        launchIntent = data as Intent,
                        uriString = url
                    )
                }
            }
        }
    }

    /**
     * True for meters to hide: an HKPos whose vehicleType differs, ignoring case, from the
     * selected type's id, and only while a type other than All is chosen. Zones and other objects
     * never match.
     */
    internal val transportFilter: (BaseGoogleMapObject) -> Boolean = {
        it is HKPos && transportType != TransportType.All  &&
                !transportType.id.equals(it.vehicleType, ignoreCase = true)
    }

    /**
     * Sets up the views, then subscribes to the view model's flows for the view's lifetime, so
     * none of these handlers runs after the view is destroyed.
     */
    @SuppressLint("DefaultLocale")
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        val activity = activity as AbstractActivity? ?: return

        setupViews(activity)

        // Call errors are shown as messages from their string resource id.
        viewModel.callError
            .onEach { error -> displayMessage(errorResId = error.messageId) }
            .observeInLifecycle(viewLifecycleOwner)
        // Pos details from the view model are rendered in the open sheet, or as EV details.
        viewModel.posData
            .onEach { launchPosPicked(it) }
            .observeInLifecycle(viewLifecycleOwner)
        viewModel.onPosPicked
            .onEach { selectParking(it) }
            .observeInLifecycle(viewLifecycleOwner)
        // A cancelled session refreshes the active-session list when the host supports it.
        viewModel.onSessionCancelled
            .onEach {
                (activity as? NoTitleActivity)?.getActiveSessions()
            }
            .observeInLifecycle(viewLifecycleOwner)
        // A QR order result is handled in order: store the space id and preselected time, then
        // choose a path. With an order id, the active sessions reload and the session list opens
        // through notification 5. Otherwise a cwoSpaceId containing "http" is resolved through its
        // secure form. Any other id is paired with the park facility number found near no given
        // location; when no number can be grabbed, nothing happens.
        viewModel.qrOrder
            .onEach { response ->
                flowbirdRepository.accountRepository.setSpaceId(response.spaceId)
                flowbirdRepository.accountRepository.setPreselectedTime(response.preselectedTime)
                if (!response.orderId.isNullOrEmpty()) {
                    (activity as NoTitleActivity?)?.getActiveSessions()

                    val user = BaseMySessionsFragment.createArguments(
                        ActiveParkingListFragment::class.java.canonicalName
                    )
                    val navData: NoTitleActivity.BottomNavData = NoTitleActivity.BottomNavData(
                        id = R.id.nav_my_sessions,
                        bundle = user
                    )
                    NotificationCenter.notify(5, navData)
                } else if (response.cwoSpaceId.isNotNullOrEmpty()) {
                    val cwoSpaceId = response.cwoSpaceId!!
                    if (cwoSpaceId.contains("http")) {
                        viewModel.pickPosBySpaceId(response.secureCwoSpaceId)
                    } else {
                        val parkFacilityId = ParkFacilityProvider(activity).getParkFacilityBeside(null)?.id
                        ParkFacilityIdGrabber(parkFacilityId).grabParkFacilityIdNumber()?.let { parkFacilityNumber ->
                            viewModel.pickPosBySpaceId(parkFacilityNumber, response.cwoSpaceId)
                        }
                    }
                }
            }
            .observeInLifecycle(viewLifecycleOwner)
        // A picked meter's parking set-up continues on the product and payment screens.
        observeParkingFlow(viewModel)
        // Any update of parking data reloads the markers as a full move with a zoom change.
        viewModel.onParkingDataUpdate
            .onEach {
                onMapMoved(
                    true, true, null
                )
            }
            .observeInLifecycle(viewLifecycleOwner)
    }


    /**
     * Wires the QR and location buttons, starts with the filter closed and set to All, tints the
     * zoom and location icons with the theme foreground, hides the sheet and then starts the view
     * model update. The filter is applied before listeners exist, so this first call only sets the
     * generic filter icon.
     */
    private fun setupViews(activity: AbstractActivity) {
        val binding = binding

        binding.qrCodeButton.setOnClickListener {
            checkCameraPermissionAndScan(activity)
        }

        setTransportMenuState(TransportTypeState.Closed)

        applyTransportFilter(TransportType.All)

        val foregroundColor = uiParams.black100
        binding.buttonsLayout.zoomPlus.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.ic_roundadd
            )?.applyTintColorOnDrawable(foregroundColor)
        )
        binding.buttonsLayout.zoomMinus.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.ic_minus_circle
            )?.applyTintColorOnDrawable(foregroundColor)
        )
        binding.buttonsLayout.myLocationButton.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.ic_location_finder
            )?.applyTintColorOnDrawable(foregroundColor)
        )
        binding.buttonsLayout.myLocationButton.setOnClickListener {
            runLocationAction()
        }
        binding.qrCodeButton.applyColorOnFloatingActionButton(
            backgroundColor = uiParams.primary100,
            foregroundColor = uiParams.white100
        )

        binding.bottomSheet.setState(CustomBottomSheet.BottomSheetState.Hidden)

        setupButtonListeners()

        viewModel.initUpdate(activity)
    }

    /**
     * The zoom buttons step the zoom by one level; the filter button toggles the vehicle menu, and
     * all three vehicle buttons share selectTransport, which tells them apart by the view passed
     * in.
     */
    private fun setupButtonListeners() {
        val binding = binding.buttonsLayout

        binding.zoomPlus.setOnClickListener(::zoomIn)
        binding.zoomMinus.setOnClickListener(::zoomOut)

        binding.changeMapTypeButton.setOnClickListener { toggleTransportMenu() }

        binding.apply {
            listOf(carButton, busButton, truckButton).forEach { button ->
                button.setOnClickListener(::selectTransport)
            }
        }
    }

    /**
     * While a vehicle filter is active, tapping the filter button clears it back to All, which
     * also closes the menu; only with no filter does the tap open or close the menu.
     */
    private fun toggleTransportMenu() {
        when {
            transportType != TransportType.All -> applyTransportFilter(TransportType.All)
            else -> when (transportTypeState) {
                TransportTypeState.Opened -> setTransportMenuState(TransportTypeState.Closed)
                TransportTypeState.Closed -> setTransportMenuState(TransportTypeState.Opened)
            }
        }
    }

    /**
     * Maps the tapped button to a type: car to Any, bus to Coach, truck to Goods; any other view
     * resets to All.
     */
    private fun selectTransport(view: View) {
        val binding = binding.buttonsLayout
        when (view) {
            binding.carButton -> applyTransportFilter(TransportType.Any)
            binding.busButton -> applyTransportFilter(TransportType.Coach)
            binding.truckButton -> applyTransportFilter(TransportType.Goods)
            else -> applyTransportFilter(TransportType.All)
        }
    }

    /**
     * Choosing the type already in force only redraws the generic filter icon; the stored type and
     * the marker visibility stay as they are. A new type stores itself and either shows all items
     * for All or passes transportFilter with false to the map helper. Every path closes the menu.
     * Nothing happens once the fragment is detached.
     */
    private fun applyTransportFilter(type: TransportType) {
        val context = context ?: return
        if (transportType == type) {
            AppCompatResources.getDrawable(context, R.drawable.ic_transport_filter)
                ?.applyTintColorOnDrawable(uiParams.black100)
                ?.let { binding.buttonsLayout.changeMapTypeButton.setImageDrawable(it) }
        } else {
            val icon = when (type) {
                TransportType.Any -> R.drawable.ic_car
                TransportType.Coach -> R.drawable.ic_bus
                TransportType.Goods -> R.drawable.ic_truck
                else -> R.drawable.ic_transport_filter
            }
            val drawable = AppCompatResources.getDrawable(context, icon)?.apply {
                applyTintColorOnDrawable(uiParams.black100)
            }
            binding.buttonsLayout.changeMapTypeButton.setImageDrawable(drawable)
            transportType = type
            if (type == TransportType.All) {
                googleMapHelper.changeItemsVisibility(true)
            } else {
                googleMapHelper.changeVisibilityBy(transportFilter, false)
            }
        }
        setTransportMenuState(TransportTypeState.Closed)
    }

    /**
     * Stores the state before changing the views, so toggleTransportMenu reads the state the user
     * last saw. Closed uses GONE, so the hidden buttons take no layout space.
     */
    private fun setTransportMenuState(state: TransportTypeState) {
        transportTypeState = state
        val buttons = binding.buttonsLayout
        val views = arrayOf(buttons.carButton, buttons.busButton, buttons.truckButton)
        when (state) {
            TransportTypeState.Opened -> views.forEach { it.visibility = View.VISIBLE }
            TransportTypeState.Closed -> views.forEach { it.visibility = View.GONE }
        }
    }

    private fun runLocationAction() {
        currentLocationButtonAction.invoke()
    }

    /**
     * With the camera permission already granted the scanner opens at once; otherwise the system
     * dialog is requested, and onRequestPermissionsResult opens the scanner on a grant.
     */
    private fun checkCameraPermissionAndScan(activity: AbstractActivity) {
        when {
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> startQrScanWhenResumed(activity)

            else -> requestPermissions(arrayOf(Manifest.permission.CAMERA), Constants.RequestCode.CAMERA_REQUEST_CODE)
        }
    }

    /**
     * Defers the navigation until the fragment is resumed, so a grant that arrives while the
     * permission dialog still covers the screen opens the scanner only after the fragment is back.
     */
    private fun startQrScanWhenResumed(activity: AbstractActivity) {
        lifecycleScope.launchWhenResumed {
            openQrScanner()
        }
    }

    internal fun openQrScanner() {
        screenManager?.goToFragment(QRScannerFragment::class.java.canonicalName, null, false)
    }

    /**
     * Steps the zoom down by one level, so from 18 to 17 the map leaves the meter level for the
     * zone range.
     */
    private fun zoomOut(view: View) {
        googleMapHelper.currentZoom = googleMapHelper.currentZoom - 1f
    }

    /**
     * Steps the zoom up by one level; for example 17 becomes 18, the meter level.
     */
    private fun zoomIn(view: View) {
        googleMapHelper.currentZoom = googleMapHelper.currentZoom + 1f
    }

    /**
     * Detaches the completion handler so a loading job that ends after the stop does not enqueue
     * an occupancy request.
     */
    override fun onStop() {
        super.onStop()

        markersJobHandle?.dispose()
    }

    /**
     * Restarts the refresh timer on every resume. Once the map can move and no current location is
     * available, the camera falls back to the default park facility.
     */
    override fun onResume() {
        super.onResume()

        val context = context ?: return

        scheduleOccupancyRefresh()

        lifecycleScope.launch {
            if (googleMapHelper.isMapReadyToMove()) {
                val isCurrentLocationAvailable = isCurrentLocationAvailable(context)
                if (!isCurrentLocationAvailable) {
                    moveToDefaultParkFacility()
                }
            }
        }
    }

    /**
     * The deep-link position is used for one visit only, and the refresh prompt must not fire
     * while paused.
     */
    override fun onPause() {
        super.onPause()

        clearDeeplinkPosition()

        refreshJob?.cancel()
    }

    /**
     * An EV point of sale gets its own details view. Other details are drawn only while an HKPos
     * is selected, using that selection as the map object.
     */
    private fun launchPosPicked(pos: Pos) {
        if (Pos.isEVPos(pos)) {
            showEVPosDetails(pos)
            return
        }
        lifecycleScope.launch {
            (currentlySelectedParking as? HKPos)?.let { hkPos ->
                showBottomSheetContent(hkPos, pos)
            }
        }
    }

    /** An EV point of sale shows its charging details: outlets, park only, park and charge. */
    private fun showEVPosDetails(pos: Pos) {
        // The sheet content is built with full width and wrapped height. Continue starts the
        // normal parking flow; the EV action only tracks the park-and-charge event.
        val activity = activity as? AbstractActivity ?: return
        PosDetailsInitializer.init(
            PosDetailsInitData(
                activity, pos, binding.bottomSheet,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                continueAction = ::selectParking,
                continueEVAction = {
                    trackEvent(getString(R.string.analytics_category_map), getString(R.string.park_and_charge))
                }
            )
        )
    }

    /**
     * Records the selection and resets the vehicle pick flow to Normal before the view model
     * starts the parking. The last known location is forwarded only when the UI params allow GPS
     * forwarding, else null is sent.
     */
    private fun selectParking(pos: Pos) {
        currentlySelectedParking = pos
        vehiclePickFlow = BaseParkingMapFragment.VehiclePickFlow.Normal
        lifecycleScope.launch {
            viewModel.initParking(
                pos,
                null,
                if (uiParams.isForwardGpsCoordinates) locationHelper?.lastLocation else null
            )
        }
    }

    /**
     * Removes the zone and meter objects matched by ZoneOrPosFilter, which is used when the zoom
     * drops below the zone range.
     */
    internal fun clearFilteredObjects() {
        googleMapHelper.removeObjectsBy(ZoneOrPosFilter)
    }

    private fun clearDeeplinkPosition() {
        flowbirdRepository.accountRepository.setDeeplinkPosition(null)
    }

    /**
     * Cancels any pending prompt first, so at most one timer is kept in refreshJob. Nothing is
     * scheduled while the dialog is up or after the state was saved. After 60,000 ms the dialog
     * shows if the fragment is visible; otherwise the wait starts over.
     */
    internal fun scheduleOccupancyRefresh() {
        this.refreshJob?.cancel()

        if (confirmationShown || isStateSaved) return

        this.refreshJob = CoroutineScope(Dispatchers.IO).launch {
            delay(60_000)
            if (isFragmentVisible) {
                showConfirmationDialog()
            } else {
                scheduleOccupancyRefresh()
            }
        }
    }

    /**
     * Sets the guard before showing, so no further timers are scheduled until the dialog's result
     * arrives.
     */
    private fun showConfirmationDialog() {
        val activity = activity as? AbstractActivity ?: return
        confirmationShown = true
        CustomConfirmationDialog.showDialog(
            activity = activity,
            dialogData = CustomConfirmationDialog.CustomDialogData(
                titleId = R.string.refresh_data_title,
                textId = R.string.refresh_data_description,
                applyBtnText = R.string.refresh_data_confirm,
            )
        )
    }

    /**
     * Rebuilds the legend from scratch: its visibility follows isOccupancyEnabled, and each entry
     * becomes a card with its size text and a rounded square tinted by its colour tag, or grey
     * when the tag has no colour. Each card gets zero width and weight 1, so three entries share
     * the width evenly with an xs margin on each side.
     */
    private fun showOccupancyLegend(occupancyList: List<ZoneOccupancy>) {
        val context = activity ?: return
        binding.occupancyLegend.visibility = if (isOccupancyEnabled()) View.VISIBLE else View.GONE
        binding.occupancyLegend.removeAllViews()

        val inflater = LayoutInflater.from(context)

        for (occupancy in occupancyList) {
            val legendItemView = inflater.inflate(R.layout.view_occupancy_legend, binding.occupancyLegend, false) as CardView
            val background = legendItemView.findViewById<CardView>(R.id.background)
            val rangeTextView = legendItemView.findViewById<TextView>(R.id.range)
            val statusImageView = legendItemView.findViewById<ImageView>(R.id.statusImageView)

            background.setCardBackgroundColor(uiParams.white100)
            rangeTextView.text = occupancy.size
            rangeTextView.applyTextColor(textColor = uiParams.black100)

            statusImageView.setColorFilter(
                HKMarkerProvider.getColorByTag(occupancy.color, uiParams) ?: uiParams.greyHKPos
            )
            statusImageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_square_rounded_opened
                )
            )

            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            val margin = binding.occupancyLegend.context.resources.getDimension(R.dimen.xs).toInt()
            layoutParams.setMargins(margin, 0, margin, 0)
            legendItemView.layoutParams = layoutParams

            binding.occupancyLegend.addView(legendItemView)
        }
    }

    /**
     * 18 and above is the meter zoom level.
     */
    private fun isZoomAtLeast18(currentZoom: Float): Boolean {
        return currentZoom >= 18f
    }

    /**
     * Zones show from 14 up to but not including 18; for example 17.9 is a zone zoom, while 18.0
     * is a meter zoom.
     */
    private fun isZoomInStreetRange(currentZoom: Float): Boolean {
        return currentZoom >= 14f && currentZoom < 18f
    }

    /**
     * Looks up the deployment country for the favourite country code and reads its occupancy flag
     * from the trademark. Any missing step, whether no country or no trademark entry, counts as
     * enabled.
     */
    private fun isOccupancyEnabled(): Boolean {
        val favouriteCountryCode = ParkeonUtils.getFavouriteCountryCode(flowbirdRepository.accountRepository, uiParams)
        val deploymentCountry = TrademarkSingleton.getDeploymentCountry(favouriteCountryCode)
        return deploymentCountry?.let {
            TrademarkSingleton.trademark?.getDeploymentCountry(it.countryCode)?.isOccupancyEnabled
        } ?: true
    }

    /**
     * Returns the status of the first occupancy whose spaceId matches the meter's cwoSpaceId
     * ignoring case, or null when none matches.
     */
    private fun getPosStatus(posDetails: HKPos):String?{
        return posOccupancies.find { it.spaceId.equals(posDetails.cwoSpaceId, ignoreCase = true) }?.status
    }

    /**
     * At the meter level the legend lists free, occupied and old-meter entries, but only while
     * occupancy is enabled; otherwise it is empty. At any other zoom it lists the three zone
     * colour bands whether or not occupancy is enabled.
     */
    private fun updateOccupancyLegend(isPoseZoomLevel:Boolean){
        val occupancyList : MutableList<ZoneOccupancy> = mutableListOf()
        if(isPoseZoomLevel){
            if(isOccupancyEnabled()) {
                occupancyList.addAll(
                    listOf(
                        ZoneOccupancy(
                            "0",
                            100,
                            0,
                            "green",
                            getTranslatedString(text = R.string.map_bottomshit_free_label)
                        ),
                        ZoneOccupancy(
                            "0",
                            100,
                            0,
                            "red",
                            getTranslatedString(text = R.string.map_bottomshit_occupied_label)
                        ),
                        ZoneOccupancy(
                            "0",
                            100,
                            0,
                            "",
                            getTranslatedString(text = R.string.map_bottomshit_old_meters_label)
                        )
                    )
                )
            }
        }else{
            occupancyList.addAll(
                listOf(
                    ZoneOccupancy("0", 100, 70, "green", getTranslatedString(R.string.map_parts_green_label)),
                    ZoneOccupancy("0", 100, 30, "orange", getTranslatedString(R.string.map_parts_yellow_label)),
                    ZoneOccupancy("0", 100, 10, "red", getTranslatedString(R.string.map_parts_red_label)),
                )
            )
        }
        // Visibility is decided inside, so a disabled country hides even the zone bands.
        showOccupancyLegend(occupancyList)
    }

    /**
     * Fills the sheet opened by showBottomSheetDetails with the space title, a localised address,
     * a vacancy line, two tabs and a navigate button. It needs bottomSheetBinding, so it does
     * nothing before a sheet was shown.
     */
    @SuppressLint("InflateParams")
    internal fun showBottomSheetContent(hkPos: HKPos, posDetails: Pos) {
        val context = context ?: return
        val inflater = LayoutInflater.from(context)
        val bottomSheetBinding = bottomSheetBinding ?: return

        bottomSheetBinding.title.applyTextColor(textColor = uiParams.primary100)

        bottomSheetBinding.title.text = String.format(
            "%s %s",
            getTranslatedString(R.string.map_bottomshit_space_label), posDetails.title
        )
        bottomSheetBinding.address.applyTextColor(textColor = uiParams.black100)
        // The address language is read from the app preferences, defaulting to the UI params'
        // default language when none is stored.
        bottomSheetBinding.address.text = context.getSharedPreferences("com.parkeon-mpp.androidapp.preferences", Context.MODE_PRIVATE)
            .getString("group.flowbird.mpp.hong_kong.app_language",uiParams.defaultLanguage)?.let { posDetails.getAddress(it) }

        val vacant = bottomSheetBinding.vacant

        val status = getPosStatus(hkPos)

        // The vacancy line shows only while occupancy is enabled and the meter is neither old nor
        // closed. A meter with no occupancy record passes this test and, since isOccupied is then
        // not true, reads as vacant.
        if (isOccupancyEnabled() &&
            status != PosStatus.OLD_METER_STATUS.id &&
            status != PosStatus.CLOSED_STATUS.id
        ) {
            vacant.visibility = View.VISIBLE
            val occupancy = posOccupancies.find { it.spaceId.equals(hkPos.cwoSpaceId, ignoreCase = true) }

            vacant.applyTextColor(
                textColor = HKMarkerProvider.getColorByStatus(
                    posOccupancy = occupancy,
                    uiParams = uiParams
                )
            )

            if(occupancy?.isOccupied == true) {
                vacant.text = getTranslatedString(text = R.string.status_occupied)
            } else {
                vacant.text = getTranslatedString(text = R.string.status_vacant)
            }
        }else{
            vacant.visibility = View.GONE
        }

        // Tab 0 shows details and tab 1 shows hours; the listener relies on this order.
        val tabs = arrayOf(
            getTranslatedString(R.string.map_bottomshit_details_btn),
            getTranslatedString(R.string.map_bottomshit_car_office_btn),
        )

        val tabLayout = bottomSheetBinding.tabLayout
        initBottomSheetTabs(tabLayout, tabs)

        bottomSheetBinding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // Each tab switch replaces the container content and rebuilds the view for that
                // tab.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    bottomSheetBinding.container.removeAllViews()
                    bottomSheetBinding.container.addView(
                        if (tab.position == 0) createDetailsView(context, inflater, hkPos, posDetails)
                        else createHoursTabView(inflater, posDetails)
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
        )
        // The details view is added up front so the sheet opens on the first tab.
        val view = createDetailsView(context, inflater, hkPos, posDetails)
        bottomSheetBinding.container.addView(view)

        val buttonBinding = BottomSheetMainButtonLayoutBinding.inflate(inflater)
        val bottomSheetButton = buttonBinding.bottomSheetButton
        bottomSheetButton.applyColorOnButton(backgroundColor = uiParams.primary100)
        bottomSheetButton.setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_drive))
        bottomSheetButton.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_END)
        bottomSheetButton.setVisibility(View.VISIBLE)
        bottomSheetButton.setText(getTranslatedString(text = R.string.map_bottomshit_navigate_btn))
        bottomSheetButton.setOnClickListener { openNavigation(context, hkPos) }

        // Hands the content, the button row and a header built for this pos to the sheet in one
        // call.
        binding.bottomSheet.setContent(
            bottomSheetBinding.root,
            buttonBinding.root,
            createBottomSheetHeader(context, posDetails, uiParams)
        )
    }

    /**
     * The context must be an AbstractActivity for the cast to hold; it opens a driving route to
     * the meter's coordinates.
     */
    private fun openNavigation(context: Context, hkPos: HKPos) {
        val activity = context as AbstractActivity
        NavigationUtils.showGoogleMapsWithRouteTo(
            activity,
            hkPos.objectLatitude,
            hkPos.objectLongitude,
            NavigationUtils.NavigationMode.DRIVING
        )
    }

    /**
     * Builds the details tab for a meter. The cast to HKPos needs the object to be a meter, which
     * every caller here passes. An old meter hides its status rows; a closed meter reads off, any
     * other reads on.
     */
    internal fun createDetailsView(
        context: Context,
        inflater: LayoutInflater,
        obj: BaseGoogleMapObject,
        posDetails: Pos
    ): View {
        val detailsView = BottomSheetDetailsLayoutBinding.inflate(inflater)

        detailsView.longestParkingPeriodLabel.text = getTranslatedString(R.string.map_bottomshit_longest_parking_period_label)

        // The icon treats a null type, as for All, and type A as a car, C as a bus and G as a
        // truck; an unknown type also falls back to a car.
        val carSymbol = when (posDetails.vehicleType) {
            TransportType.All.id,TransportType.Any.id -> R.drawable.ic_car
            TransportType.Coach.id -> R.drawable.ic_bus
            TransportType.Goods.id -> R.drawable.ic_truck
            else -> R.drawable.ic_car
        }
        detailsView.vehicleIcon.setImageDrawable( AppCompatResources.getDrawable(context, carSymbol) )

        val parkingMeterObsolete =
            getPosStatus(obj as HKPos) == PosStatus.OLD_METER_STATUS.id

        detailsView.parkingMeterStatusLabel.visibility = if (parkingMeterObsolete) View.GONE else View.VISIBLE
        detailsView.parkingMeterStatus.visibility = if (parkingMeterObsolete) View.GONE else View.VISIBLE

        detailsView.parkingMeterStatusLabel.text = getTranslatedString(R.string.map_bottomshit_parking_meter_status_label)

        detailsView.parkingMeterStatusLabel.applyTextColor(textColor = uiParams.black50)
        detailsView.parkingMeterStatus.applyTextColor(textColor = uiParams.black100)
        val isClosedMeter =
            getPosStatus(obj) == PosStatus.CLOSED_STATUS.id


        if(!parkingMeterObsolete)
            detailsView.parkingMeterStatus.text =
                if (isClosedMeter) getTranslatedString(R.string.map_bottomshit_parking_meter_status_off)
                else getTranslatedString(R.string.map_bottomshit_parking_meter_status_on)

        // Unlike the icon, the text has no null case, so a meter with no vehicle type shows the
        // unknown label.
        detailsView.privateCars.text = when (posDetails.vehicleType) {
            TransportType.Any.id -> getTranslatedString(R.string.map_vehicletype_car)
            TransportType.Coach.id -> getTranslatedString(R.string.map_vehicletype_bus)
            TransportType.Goods.id -> getTranslatedString(R.string.map_vehicletype_truck)
            else -> getTranslatedString(R.string.unknown_tag)
        }

        // The longest period row is hidden when its value is null or empty; otherwise the value is
        // formatted as an ISO duration in short mode.
        if (posDetails.longestParkingPeriod?.value.isNullOrEmpty()) {
            detailsView.longestParkingLayout.visibility = View.GONE
        } else {
            detailsView.longestParkingLayout.visibility = View.VISIBLE
            detailsView.longestParkingPeriod.text =
                IsoUtils.formatDate(posDetails.longestParkingPeriod!!.value)
                    .getShortMode(context, isDayOfTheWeekEnabled = true, isComingSoonEnabled = false)
        }

        // The charge row is hidden without a time unit; otherwise it shows the formatted time unit
        // followed by the currency prefix and the payment unit.
        if (posDetails.timeUnit.isNullOrEmpty()) {
            detailsView.chargeLayout.visibility = View.GONE
        } else {
            detailsView.chargeLayout.visibility = View.VISIBLE
            detailsView.tvChargeValue.text = IsoUtils.formatDate(posDetails.timeUnit).
            getMiddleMinute(context) + " - HK$" + posDetails.paymentUnit
        }

        detailsView.apply {
            arrayOf(longestParkingPeriodLabel, parkingMeterStatusLabel).forEach { item ->
                item.setTextColor(uiParams.black50)
            }
            privateCars.applyTextColor(textColor = uiParams.black100)
            longestParkingPeriodLabel.applyTextColor(textColor = uiParams.black50)
            longestParkingPeriod.applyTextColor(textColor = uiParams.black100)
            tvChargeTitle.applyTextColor(textColor = uiParams.black50)
            tvChargeValue.applyTextColor(textColor = uiParams.black100)
        }

        return detailsView.root
    }

    /**
     * Builds the hours tab by turning the operation period, in lower case, into a translation key
     * and showing that translation.
     */
    @SuppressLint("InflateParams")
    internal fun createHoursTabView(inflater: LayoutInflater, pos: Pos): View {
        val hoursView = inflater.inflate(R.layout.bottom_sheet_hours_tab_layout, null, false)

        val textView = hoursView.findViewById<TextView>(R.id.hoursLayout)
        textView.applyTextColor(textColor = uiParams.black100)
        textView.text = getTranslatedStringByName(text = "parking.garage_info.bottom_sheet.hours_tab.${pos.operationPeriod?.lowercase()}_label")

        return hoursView
    }

    /**
     * Occupancy off means every meter marker is grey; otherwise the colour follows its status.
     */
    private fun getOccupancyColor(pos: PosOccupancy): Int? {
        return if (isOccupancyEnabled()) HKMarkerProvider.getColorByStatus(pos, uiParams) else uiParams.greyHKPos
    }

    override fun initTutorialOverlay(activity: AbstractActivity) {
    }

    /**
     * Draws the marker image for an object. A meter without an occupancy record, or any object
     * that is neither meter nor zone, gets null. A detached fragment also returns null.
     */
    override suspend fun getMapBitmapForObject(obj: BaseGoogleMapObject): Bitmap? {
        val ctx = context ?: return null
        return when (obj) {
            is HKPos -> {
                val posOccupancy = posOccupancies.find { it.spaceId.equals(obj.cwoSpaceId, ignoreCase = true) }
                posOccupancy?.let {
                    // The four known statuses use a square tag tinted with SRC_ATOP, which keeps
                    // the shape and replaces its colour; any other status uses the digital icon
                    // untinted.
                    val drawable = when (it.status) {
                        PosStatus.OCCUPIED_STATUS.id,
                        PosStatus.FREE_STATUS.id,
                        PosStatus.CLOSED_STATUS.id,
                        PosStatus.OLD_METER_STATUS.id -> {
                            AppCompatResources.getDrawable(ctx, R.drawable.ic_square_tag)?.apply {
                                getOccupancyColor(posOccupancy)?.let { color ->
                                    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                        color,
                                        BlendModeCompat.SRC_ATOP
                                    )
                                }
                            }
                        }
                        else -> {
                            AppCompatResources.getDrawable(ctx, R.drawable.ic_digital)
                        }
                    }
                    // Rendered at the drawable's own size.
                    drawable?.let { ParkeonUtils.drawableToBitmap(it, it.intrinsicWidth, it.intrinsicHeight) }
                }
            }
            is HKZone -> {
                // A zone becomes a coloured oval with its free count in white text; the size tag
                // sets the width and height, and without a matching size the view keeps its
                // default size.
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                }
                val tv = TextView(requireContext())

                val zoneOccupancy = zoneOccupancies.find { it.zoneNumber.equals(obj.zoneNumber, ignoreCase = true) }
                zoneOccupancy?.let {
                    val color = HKMarkerProvider.getColorByTag(it.color, uiParams)
                    color?.let { col -> drawable.setColor(col) }

                    val sizeText = HKMarkerProvider.getIconSizeByTag(it.size, ctx.resources)
                    sizeText?.toFloat()?.toInt()?.let { size ->
                        tv.width = size
                        tv.height = size
                    }

                    tv.text = it.free.toString()
                    tv.background = drawable
                    tv.setTextColor(Color.WHITE)
                    tv.gravity = Gravity.CENTER

                    UiParamsSetter.createBitmapFromView(tv)
                }
            }
            else -> null
        }
    }
    
    /**
     * A pending deep link takes over the first fix: the camera goes to the link, with the user's
     * location as the fallback, and the flag is set here because super is skipped.
     */
    override fun onFirstLocationFound(location: Location) {
        if (flowbirdRepository.accountRepository.deeplinkPosition != null) {
            isFirstLocationFound = true
            moveCameraToDeeplink(LatLng(location.latitude, location.longitude))
        } else {
            super.onFirstLocationFound(location)
        }
    }

    /**
     * Does nothing when a picked place was passed as an argument, since onMapReady centres on that
     * place. Otherwise it uses the first facility, at a 50 m radius, or the deep link with the
     * facility as fallback.
     */
    override fun moveToDefaultParkFacility() {
        val activity = (activity as MainActivity?) ?: return
        if (arguments?.getParcelable<Place>("on_address_prediction_picked") == null) {
            // The launcher loads the list. If it is still empty it is loaded here, and the camera
            // moves on a later call that finds the list filled.
            if (parkFacilities.isEmpty()) {
                parkFacilities = activity.parkFacilityProvider.readParkFacilityList()
            } else {
                val defaultParkingFacility = parkFacilities.first()
                if (flowbirdRepository.accountRepository.deeplinkPosition == null){
                    googleMapHelper.moveCameraToRadius(
                        latLng = LatLng(
                            defaultParkingFacility.latitude,
                            defaultParkingFacility.longitude
                        ),
                        radius = 50.0,
                        animated = true
                    )
                } else {
                    moveCameraToDeeplink(
                        LatLng(
                            defaultParkingFacility.latitude,
                            defaultParkingFacility.longitude
                        )
                    )
                }
            }
        }
    }

    override fun onStartTimeChanged(startDateTime: OffsetDateTime) {
    }

    override fun onEndTimeChanged(endDateTime: OffsetDateTime) {
    }

    /**
     * Hides the progress, sets the legend for the current zoom and then moves to a picked place,
     * which comes last so it wins over any earlier camera move.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        hideProgressDialog()
        updateOccupancyLegend( isZoomAtLeast18(googleMapHelper.currentZoom) )
        moveCameraToPlaceArgument()
    }

    /**
     * Moves to the picked place at the meter zoom level, 18, animated; without the argument or its
     * coordinates nothing moves.
     */
    private fun moveCameraToPlaceArgument() {
        val place = arguments?.getParcelable<Place>("on_address_prediction_picked") ?: return
        val latitude = place.latLng ?:  return
        googleMapHelper.moveCameraToZoom(latitude, 18.0f, true)
    }

    /**
     * Uses the link's own coordinates unless both are NaN, in which case the given location is
     * used; the zoom always comes from the link. Without a deep link nothing moves.
     */
    private fun moveCameraToDeeplink(
        userLocation: LatLng
    ){
        flowbirdRepository.accountRepository.deeplinkPosition?.let {
            googleMapHelper.moveCameraToZoom(
                latLng = if (it.latitude.isNaN() && it.longitude.isNaN()) {
                    userLocation
                } else {
                    LatLng(it.latitude, it.longitude)
                },
                zoom = it.zoom
            )
        }
    }

    override fun getCurrentDuration(): Long {
        return 0L
    }

    override fun onMapClicked() {
    }

    override val isAutoHintAllowed: Boolean
        get() = autoHintAllowed


    override fun onMarkerInfoClicked(clickedObject: BaseGoogleMapObject) {
    }

    /**
     * Expansion records a screen view and an expand event, collapse records a collapse event, and
     * hiding deselects the object; other states are ignored.
     */
    override fun onNewState(newState: CustomBottomSheet.BottomSheetState) {
        when (newState) {
            CustomBottomSheet.BottomSheetState.Expanded -> {
                checkIfFragmentAttached { ctx ->
                    trackScreen(name = ctx.getString(R.string.analytics_screens_details), customDimensions = null)
                    trackEvent(
                        name = ctx.getString(R.string.analytics_events_bottom_screen_interactions),
                        customDimensions = Bundle()
                            .also { it.putString(
                                ctx.getString(R.string.analytics_params_screens_view_detail),
                                ctx.getString(R.string.analytics_params_screens_view_expand)) }
                    )
                }
            }
            CustomBottomSheet.BottomSheetState.Collapsed -> {
                checkIfFragmentAttached { ctx ->
                    trackEvent(
                        name = ctx.getString(R.string.analytics_events_bottom_screen_interactions),
                        customDimensions = Bundle()
                            .also { it.putString(
                                ctx.getString(R.string.analytics_params_screens_view_detail),
                                ctx.getString(R.string.analytics_params_screens_view_collapse)) }
                    )
                }
            }
            CustomBottomSheet.BottomSheetState.Hidden -> {
                deselectObject()
            }
            else -> Unit
        }
    }

    /**
     * Stores the selection and requests pos details before the base sheet is shown, then keeps the
     * returned binding for showBottomSheetContent.
     */
    @SuppressLint("InflateParams")
    override fun showBottomSheetDetails(context: Context, obj: BaseGoogleMapObject): BottomSheetFillBinding {
        currentlySelectedParking = obj
        viewModel.getPosDetails(obj as HKPos)
        val bottomSheet = super.showBottomSheetDetails(context, obj)
        bottomSheetBinding = bottomSheet
        return bottomSheet
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This holds the first result that was not granted, so null means every permission was
        // granted, unless the result array is empty because the request was interrupted.
        val permissionGranted = grantResults.firstOrNull { it != PackageManager.PERMISSION_GRANTED }
        // Only the camera request opens the scanner, once it is granted; a denial leaves the
        // screen as is.
        if (requestCode == Constants.RequestCode.CAMERA_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && permissionGranted == null) {
                (activity as MainActivity?)?.let { startQrScanWhenResumed(it) }
            }
        }
    }

    override fun onMarkersAddingFinished() {
    }


    /**
     * Reloads markers for the visible circle. Without a circle vision nothing reloads, although
     * the base class has already run. The earlier prompt, loading job, both occupancy calls and
     * the old completion handler are all dropped first, so a late result from the previous bounds
     * cannot start another request.
     */
    override fun onMapMoved(
        isMovedFarEnough: Boolean,
        isZoomChanged: Boolean,
        mapCenterLatLng: LatLng?
    ) {
        super.onMapMoved(isMovedFarEnough, isZoomChanged, mapCenterLatLng)

        val circleVision = googleMapHelper.currentCircleVision ?: return
        val latLngBounds = circleVision.bounds

        refreshJob?.cancel()

        markersJob?.cancel(CancellationException("reinitialized"))
        zoneOccupancyCall?.cancel()
        posOccupancyCall?.cancel()

        markersJobHandle?.dispose()

        val currentZoom = googleMapHelper.currentZoom
        val isPoseZoomLevel = isZoomAtLeast18(currentZoom)
        updateOccupancyLegend(isPoseZoomLevel)
        // Between 14 and 18 zones load; with occupancy disabled no job starts, markersJob stays
        // null, and so no handler is attached and no request is made.
        if (isZoomInStreetRange(currentZoom)) {
            // The coroutine fills these; the occupancy callback draws the zones in bounds.
            val zonesRef = Ref.ObjectRef<List<HKZone>>()
            val zonesInBoundsRef = Ref.ObjectRef<List<HKZone>>()
            if (isOccupancyEnabled()) {
                binding.markersLoadingProgress.visibility = View.VISIBLE

                // The coroutine reads the zones inside the bounds into the shared holders off the
                // main thread.
                markersJob = CoroutineScope(Dispatchers.IO).launch {
                    ZonesInBoundsCoroutine(
                        zonesRef,
                        this@ParkingMapFragment,
                        zonesInBoundsRef,
                        latLngBounds
                    ).run()
                }
            } else {
                markersJob = null
            }
            // The REST call starts only after a normal end; cancellation or an error hides the
            // progress on the UI thread instead.
            markersJobHandle = markersJob?.invokeOnCompletion { exception ->
                if (exception == null) {
                    zoneOccupancyCall = Rest.getHKZoneOccupancy( latLngBounds)
                    zoneOccupancyCall?.enqueue(MapMovedCallback(this, zonesInBoundsRef))
                } else {
                    activity?.runOnUiThread {
                        binding.markersLoadingProgress.visibility = View.GONE
                    }
                }
            }
        } else if (isPoseZoomLevel) {
            // At 18 and above meters load into posesRef, and their occupancy is requested once
            // that load ends.
            binding.markersLoadingProgress.visibility = View.VISIBLE

            val posesRef = Ref.ObjectRef<List<HKPos>?>()
            markersJob = CoroutineScope(Dispatchers.IO).launch {
                PosesInBoundsCoroutine(posesRef, this@ParkingMapFragment, latLngBounds).run()
            }
            markersJobHandle = markersJob?.invokeOnCompletion { exception ->
                if (exception == null) {
                    posOccupancyCall = Rest.getHKPosOccupancy(latLngBounds)
                    posOccupancyCall?.enqueue(PosOccupancyCallback(this, posesRef))
                } else {
                    activity?.runOnUiThread {
                        binding.markersLoadingProgress.visibility = View.GONE
                    }
                }
            }
        } else {
            // Below 14 nothing loads and the zone and meter objects are removed.
            binding.markersLoadingProgress.visibility = View.GONE

            clearFilteredObjects()
        }
    }

    /**
     * A zone click zooms to its centre at the meter zoom level, 18, so its meters load; a meter
     * click opens its sheet.
     */
    override fun onMapObjectClicked(clickedObject: BaseGoogleMapObject) {
        val context = context ?: return
        if (clickedObject is HKZone) {
            googleMapHelper.moveCameraToZoom(LatLng(clickedObject.parkZoneCenterLatitude, clickedObject.parkZoneCenterLongitude), 18f, true)
        } else if (clickedObject is HKPos){
            showBottomSheetDetails(context, clickedObject)
        }
    }

    /**
     * Builds the sheet header with a swipe handle and close button. Both are white when the pos
     * has a background image, so they stand out against it, and half-black otherwise.
     */
    private fun createBottomSheetHeader(context:Context, pos: Pos?, uiParams: UiParams):View{
        val binding = group.flowbird.mpp.databinding.BottomSheetHeadBinding.inflate(LayoutInflater.from(context))

        val bottomSheetCloseButton = binding.closeButton
        val swipeHandle = binding.swipeHandle
        val textHandle = binding.textHandle


        textHandle.visibility = View.GONE
        swipeHandle.visibility = View.VISIBLE

        bottomSheetCloseButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.round_close))
        if (pos?.backgroundImage.isNotNullOrEmpty()){
            bottomSheetCloseButton.applyColor(backgroundColor = uiParams.white100)
            swipeHandle.applyColor(backgroundColor = uiParams.white100)
        }else{
            swipeHandle.applyColor(backgroundColor = uiParams.black50)
            bottomSheetCloseButton.applyColor(backgroundColor = uiParams.black50)
        }
        return binding.root
    }
}
