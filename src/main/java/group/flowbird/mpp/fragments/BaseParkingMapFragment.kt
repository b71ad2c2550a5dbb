/*
 * Runs the lifecycle shared by the map screens. onViewCreated registers for notifications, reads
 * the park facilities, requests the map asynchronously and creates a LocationHelper whose callback
 * centres the camera on the first fix. Location updates start in onStart only when the
 * fine-location permission is held, and they stop in onStop; onDestroyView unregisters and makes
 * the helper let go of the map. The camera is centred on the first fix, and again in onMapReady if
 * a fix already exists; otherwise moveToDefaultParkFacility is the fallback. Subclasses get taps
 * and camera moves through the abstract hooks and fill the sheet that showBottomSheetDetails
 * returns.
 */
package group.flowbird.mpp.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.databinding.BottomSheetFillBinding
import group.flowbird.mpp.databinding.FragmentParkingMapBinding
import group.flowbird.mpp.helpers.GoogleMapHelper
import group.flowbird.mpp.map.HandleNoTouchWebView
import group.flowbird.mpp.map.LocationHelper
import group.flowbird.mpp.map.MarkerableInfoWindowAdapter
import group.flowbird.mpp.model.models.BaseGoogleMapObject
import group.flowbird.mpp.model.pojo.map.LatLonGroup
import group.flowbird.mpp.model.pojo.map.ParkFacility
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.viewModel.parkingmap.ParkingMapViewModel
import group.flowbird.mpp.views.CustomBottomSheet
import java.time.OffsetDateTime

/**
 * Map screen base: owns the map (through GoogleMapHelper), the user's location, the selected
 * object and the bottom sheet that shows it. Subclasses draw the markers and fill the sheet.
 */
abstract class BaseParkingMapFragment : AbstractFragment(), OnMapReadyCallback,
    NotificationCenter.Observer, CustomBottomSheet.OnStateChangedListener {

    enum class VehiclePickFlow {
        Normal,
    }

    companion object {
        /**
         * Request code checked in onRequestPermissionsResult to pick out this screen's location
         * request from any other.
         */
        private const val LOCATION_PERMISSION_REQUEST = 26
        /**
         * Zoom used both by the location button and when the first fix is centred.
         */
        private const val USER_LOCATION_ZOOM = 16f

        /** Shows the POS details (HTML) in the dialog's web view. */
        @JvmStatic
        fun initWebViewDetails(webView: HandleNoTouchWebView, pos: Pos) {
            // Null details become an empty string, so an empty page replaces whatever the view
            // showed before.
            webView.loadDataWithBaseURL(null, pos.details.orEmpty(), "text/html", "UTF-8", null)
        }
    }

    override val binding: FragmentParkingMapBinding
        get() = super.binding as FragmentParkingMapBinding

    /**
     * Lazy, so viewModelFactory is only read on first use, not while the fragment is being
     * constructed.
     */
    val viewModel: ParkingMapViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ParkingMapViewModel::class.java)
    }

    /**
     * Created together with the fragment, before any map exists; it gets the map in onMapReady and
     * lets go of it in onDestroyView.
     */
    val googleMapHelper = GoogleMapHelper(this)

    /**
     * Null until onViewCreated; the private setter means only this class replaces it.
     */
    var locationHelper: LocationHelper? = null
        private set

    var currentlySelectedParking: BaseGoogleMapObject? = null
    var vehiclePickFlow = VehiclePickFlow.Normal
    var parkFacilities: List<ParkFacility> = emptyList()
    /**
     * Set by onFirstLocationFound; while it is true, later location callbacks no longer move the
     * camera.
     */
    var isFirstLocationFound = false

    abstract val onExpiredCreation: ((Context, Int) -> Unit)?
    abstract val isAutoHintAllowed: Boolean

    abstract fun initTutorialOverlay(activity: AbstractActivity)
    abstract suspend fun getMapBitmapForObject(obj: BaseGoogleMapObject): Bitmap?
    abstract fun moveToDefaultParkFacility()
    abstract fun onStartTimeChanged(startDateTime: OffsetDateTime)
    abstract fun onEndTimeChanged(endDateTime: OffsetDateTime)
    abstract fun getCurrentDuration(): Long
    abstract fun onMapClicked()
    abstract fun onMarkerInfoClicked(clickedObject: BaseGoogleMapObject)
    abstract fun onMarkersAddingFinished()
    abstract fun onMapObjectClicked(clickedObject: BaseGoogleMapObject)

    /** Called by GoogleMapHelper each time the camera stops. */
    open fun onMapMoved(isMovedFarEnough: Boolean, isZoomChanged: Boolean, mapCenterLatLng: LatLng?) {}

    /** Centres on the user, or asks for the location permission first. */
    val currentLocationButtonAction: () -> Unit = {
        val location = locationHelper?.lastLocation
        val context = context
        when {
            // The first branch that holds decides. With a fix, the camera goes there. Without a
            // fix and without the permission, the permission dialog opens. With the permission but
            // no fix yet, the default facility is shown.
            location != null -> googleMapHelper.moveCameraToZoom(
                LatLng(location.latitude, location.longitude), USER_LOCATION_ZOOM, true
            )
            context != null && !hasLocationPermission(context) ->
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST)
            else -> moveToDefaultParkFacility()
        }
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentParkingMapBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeObserver in onDestroyView, so notifications arrive only while a view
        // exists.
        NotificationCenter.addObserver(this)
        binding.bottomSheet.stateListener = this
        parkFacilities = parkFacilityProvider.readParkFacilityList()
        binding.map.getMapAsync(this)
        // The callback runs on every location update, but it moves the camera only while
        // isFirstLocationFound is still false.
        locationHelper = LocationHelper(view.context) { location ->
            if (!isFirstLocationFound) onFirstLocationFound(location)
        }
    }

    override fun onStart() {
        super.onStart()
        // Without the permission nothing starts here; onRequestPermissionsResult starts the helper
        // once the permission is granted.
        context?.let { if (hasLocationPermission(it)) locationHelper?.start() }
    }

    override fun onStop() {
        super.onStop()
        locationHelper?.stop()
    }

    override fun onDestroyView() {
        // Undoes the registration from onViewCreated and the map hand-over from onMapReady, so a
        // recreated view registers again and receives a fresh map.
        NotificationCenter.removeObserver(this)
        googleMapHelper.onMapReleased()
        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The adapter is set before the helper gets the map, so the info windows of any marker the
        // helper adds use it.
        googleMap.setInfoWindowAdapter(MarkerableInfoWindowAdapter(layoutInflater, uiParams))
        googleMapHelper.onMapReady(googleMap)
        // Without the user's location the map starts on the default park facility; a location
        // found before the map was ready centres it now.
        val location = locationHelper?.lastLocation
        // A null context counts as unavailable too, which leads to the default facility.
        if (context?.let { isCurrentLocationAvailable(it) } != true) moveToDefaultParkFacility()
        else if (location != null) onFirstLocationFound(location)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Starts updates only when every requested permission was granted; an empty result, which
        // a cancelled request gives, starts nothing.
        if (requestCode == LOCATION_PERMISSION_REQUEST &&
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            locationHelper?.start()
        }
    }

    /**
     * An override that skips super leaves the flag false, so every later fix would move the camera
     * again.
     */
    open fun onFirstLocationFound(location: Location) {
        isFirstLocationFound = true
        googleMapHelper.moveCameraToZoom(LatLng(location.latitude, location.longitude), USER_LOCATION_ZOOM, true)
    }

    /**
     * Both checks are needed: a lastLocation held without the permission still counts as
     * unavailable.
     */
    fun isCurrentLocationAvailable(context: Context): Boolean =
        hasLocationPermission(context) && locationHelper?.lastLocation != null

    private fun hasLocationPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /** A group is opened by zooming two levels in on it. */
    fun onGroupPicked(helper: GoogleMapHelper, group: LatLonGroup, animated: Boolean) {
        // The helper's zoom is read at the moment of the pick; e.g. at zoom 12 the camera goes to
        // zoom 14 on the group's centre.
        helper.moveCameraToZoom(LatLng(group.latitude, group.longitude), helper.currentZoom + 2f, animated)
    }

    /**
     * Opens the sheet for the object with an empty body; the subclass fills the returned binding
     * once the details arrive.
     */
    @SuppressLint("InflateParams")
    open fun showBottomSheetDetails(context: Context, obj: BaseGoogleMapObject): BottomSheetFillBinding {
        val sheet = BottomSheetFillBinding.inflate(LayoutInflater.from(context))
        // Replaces any previous sheet content before the sheet is shown collapsed.
        binding.bottomSheet.setContent(sheet.root, null, null)
        binding.bottomSheet.setState(CustomBottomSheet.BottomSheetState.Collapsed)
        return sheet
    }

    /** One tab per title, in order; the first one is selected. */
    fun initBottomSheetTabs(tabLayout: TabLayout, tabs: Array<String>) {
        // Clearing first keeps tabs from piling up when the sheet is filled again for another
        // object.
        tabLayout.removeAllTabs()
        tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
    }

    fun deselectObject() {
        // Only clears the field; the sheet and the markers are left as they are.
        currentlySelectedParking = null
    }
}
