/*
 * Builds the bottom-sheet content for an electric-vehicle charging point of sale and a follow-up
 * sheet for picking an outlet. initPosDetails fills the details layout: availability, one row per
 * charging-point group, an optional background image and the header. When at least one charging
 * point is available, it also attaches the action buttons from createButtonsView and hands both
 * views to setContent. The charge button runs the supplied charge action and then opens
 * showOutletsSheet. Choosing an outlet there stores it on the shared PosDetailsInitData and
 * re-runs PosDetailsInitializer with that object.
 */
package group.flowbird.mpp.initializers.pos

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.adapters.EvOutletsAdapter
import group.flowbird.mpp.databinding.EvBottomSheetButtonsBinding
import group.flowbird.mpp.databinding.EvBottomSheetFillBinding
import group.flowbird.mpp.databinding.EvBottomSheetOutletsListBinding
import group.flowbird.mpp.databinding.EvOutletItemBinding
import group.flowbird.mpp.map.posIcons.PosMarkerIconDrawableProvider
import group.flowbird.mpp.model.offstreet.models.ParkReservationData
import group.flowbird.mpp.model.pojo.map.pos.ChargingPoint
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.model.pojo.map.pos.PosClassType
import group.flowbird.mpp.utils.NavigationUtils
import group.flowbird.mpp.utils.TextViewUnderliner
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import java.nio.charset.StandardCharsets
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Reuses the on-street details flow and adds the charging-specific layout, buttons and outlet
 * picker.
 */
class EVPosDetails : OnStreetPosDetails() {

    /**
     * Everything is built from posDetailsInitData, which supplies the activity, the pos, the
     * callbacks and the sheet. parkReservationData is accepted but not read here.
     */
    override fun initPosDetails(
        posDetailsInitData: PosDetailsInitData,
        parkReservationData: ParkReservationData?
    ) {

        val bottomSheetView = EvBottomSheetFillBinding.inflate(
            LayoutInflater.from(posDetailsInitData.context)
        )
        val posNumber : TextView = bottomSheetView.header.posNumber
        val posTitle : TextView = bottomSheetView.header.primaryText
        val posDescription : TextView = bottomSheetView.header.posDescription

        val uiParams = posDetailsInitData.context.uiParams
        val pos = posDetailsInitData.pos

        bottomSheetView.zoneId.apply {
            text = String.format(
                "",
                posDetailsInitData.context.getTranslatedString(R.string.chargeZn),
                pos.posNumber
            )
            applyTextColor(this, uiParams.success100)
        }

        val chargingPoints = pos.chargingPoints
        val availableChargingPoints = chargingPoints?.filter { chargingPoint ->
            chargingPoint.status == "available" }


        // True when the list is null or empty, or when no point has status "available". For
        // example, three points that are all "occupied" give true. This one flag hides the details
        // card and also suppresses the buttons further down.
        val noAvailableOutlets = chargingPoints.isNullOrEmpty() || availableChargingPoints.isNullOrEmpty()

        // Falls back to the name of the parking facility found by park code when the pos has no
        // city. The result can still be null if no facility matches.
        var city = pos.city
        if (city == null) {
            val parkingFacility = posDetailsInitData.context.parkFacilityProvider.getParkByCode(pos.parkCode)
            city = parkingFacility?.name
        }

        var objectTitle = pos.objectTitle
        posDescription.visibility = View.VISIBLE

        /** If no available outlets */
        if (noAvailableOutlets){
            bottomSheetView.detailsCard.visibility = View.GONE
            bottomSheetView.noAvailableOutletsView.apply {
                visibility = View.VISIBLE
                // mutate() gives this view its own drawable state, so the stroke below does not
                // change other users of pill_background. The cast requires the resource to be a
                // GradientDrawable.
                background = (AppCompatResources.getDrawable(
                    context,
                    R.drawable.pill_background
                )?.mutate() as GradientDrawable).let {
                    it.setStroke(
                        resources.getDimensionPixelSize(R.dimen.border_size),
                        uiParams.black50
                    )
                    it
                }
            }
        }
        else{
            // availableChargingPoints and chargingPoints are non-null here, because this branch is
            // reached only when noAvailableOutlets is false.
            bottomSheetView.socketDesc.apply {
                text =
                    String.format(
                        "",
                        availableChargingPoints!!.size, chargingPoints!!.size
                    )
                applyTextColor(this, uiParams.black100)
            }
            bottomSheetView.operatorName.apply {
                text = String.format(
                    "",
                    posDetailsInitData.context.getTranslatedString(R.string.operator),
                    " "
                )
                applyTextColor(this, uiParams.black100)
            }
            bottomSheetView.details.apply {
                text = "1 hour charging for free then 0.5 € / kWh Maximum charging time 7h per session"
                applyTextColor(this, uiParams.black100)
            }
        }

        // Rows are added for every group even when nothing is available, so occupied outlets are
        // still listed.
        val chargingPointGroups = groupChargingPoints(pos.chargingPoints)

        for (chargingPointGroup in chargingPointGroups) {
            addChargingPointRow(
                bottomSheetView, posDetailsInitData.context, uiParams, chargingPointGroup
            )
        }

        // The dimming overlay stays hidden unless a background image load is started below.
        bottomSheetView.alphaFilter.visibility = View.GONE

        pos.backgroundImage?.also { image ->
            bottomSheetView.backgroundImage.also {
                // Pick the available image width closest to the screen width
                val width = posDetailsInitData.context.resources.getIntArray(R.array.background_sizes).minByOrNull { size ->
                    abs(size - posDetailsInitData.context.resources.displayMetrics.widthPixels)
                }!!
                // The URL is the image prefix followed by the chosen width, such as "…1080px.png".
                Glide.with(posDetailsInitData.context)
                    .load("$image${width}px.png")
                    .centerCrop()
                    .into(it)
                bottomSheetView.alphaFilter.visibility = View.VISIBLE
            }
        }

        // The city goes into the title only in this branch. When pos numbers are disabled, the
        // title is left as inflated.
        if(uiParams.isShowPosNumberEnabled) {
            applyTextColor(posNumber, uiParams.black100)
            posNumber.text = String.format(
                "",
                posDetailsInitData.context.getTranslatedString(R.string.k12_2_pos),
                pos.posNumber ?: pos.alternateName
            )
            posTitle.text = city
            applyTextColor(posTitle, uiParams.black100)
        } else {
            posNumber.visibility = View.GONE
        }

        // Details arrive Base64-encoded and are decoded as UTF-8 before being appended to the
        // object title. A malformed value makes Base64.decode throw.
        pos.details?.also {
            objectTitle = pos.objectTitle + "" + String(Base64.decode(it, Base64.DEFAULT), StandardCharsets.UTF_8)
        }

        posDescription.text = objectTitle

        // With no available outlets there is nothing to park-and-charge on, so setContent receives
        // null and shows no button bar.
        val buttonsView = if (noAvailableOutlets) null
        else createButtonsView(
            posDetailsInitData.context,
            posDetailsInitData,
            uiParams,
            posDetailsInitData.continueEVAction, posDetailsInitData.continueAction
        )

        setContent(posDetailsInitData, bottomSheetView.root, buttonsView)
    }

    /**
     * Inflates one outlet row for a group of charging points and appends it to outletsContainer.
     * Rows appear in the order the groups are iterated.
     */
    private fun addChargingPointRow(
        bottomSheetView: EvBottomSheetFillBinding,
        context: AbstractActivity,
        uiParams: UiParams,
        chargingPoints: List<ChargingPoint>
    ) {
        val chargingPointRow = EvOutletItemBinding.inflate(LayoutInflater.from(context))

        // The count is per group. For example, 2 available out of 4 points in this group gives 2
        // and 4 for the availability text.
        val availableOutletsCount = chargingPoints.filter { it.status == "available" }.size

        // The icon and power are read only from the first outlet of the first point, so the group
        // is treated as uniform. An empty group or missing outlets leaves the inflated defaults.
        chargingPoints.firstOrNull()?.also { chargingPoint ->
            chargingPoint.outlets?.also { outlets ->
                outlets.firstOrNull()?.also { outlet ->
                    chargingPointRow.outletImage.apply {
                        setImageResource(outlet.outletTypeName.iconResId)
                    }
                    chargingPointRow.outletPower.apply {
                        // maxElectricalPower is divided by 1000, for example 22000 becomes 22. A
                        // null value throws through `!!`.
                        text = String.format(
                            "",
                            outlet.maxElectricalPower!!/1000,
                            context.getTranslatedString(R.string.power_unit)
                        )
                        applyTextColor(this, uiParams.black100)
                    }
                }
            }
        }

        chargingPointRow.outletsAvailability.apply {
            text =
                String.format(
                    "",
                    availableOutletsCount, chargingPoints.size
                )
            applyTextColor(this, uiParams.black100)
        }

        bottomSheetView.outletsContainer.addView(chargingPointRow.root)
    }


    /**
     * Builds the button bar. The charge action and the parking action are passed in rather than
     * decided here.
     */
    @SuppressLint("InflateParams")
    private fun createButtonsView(
        context: AbstractActivity, posDetailsInitData: PosDetailsInitData,
        uiParams: UiParams,
        chargeAction : () -> Unit,
        parkingAction: (Pos) -> Unit,
    ) : View {

        // For charge-only points the park-only button is hidden and the main button is labelled
        // "charge only".
        val chargeOnlyPos = Pos.isEVChargeOnlyPos(posDetailsInitData.pos)
        val bottomSheetButtonsView = EvBottomSheetButtonsBinding.inflate(
            LayoutInflater.from(context)).also {
            it.parkOnlyButton.apply {
                if (chargeOnlyPos)
                    visibility = View.GONE
                else {
                    applyColorOnButton(this, uiParams.tertiaryButton100)
                    applyTextColor(this, uiParams.primaryButton100)
                    text = context.getTranslatedString(R.string.pos_details_park_only)
                    // Only an explicit true disables parking. A null or false value from
                    // isUserBlocked leaves the button enabled.
                    val blocked = context.flowbirdRepository.accountRepository.isUserBlocked().value
                    isEnabled = blocked != true
                    setOnClickListener { parkingAction(posDetailsInitData.pos) }
                }
            }
            it.parkAndChargeButton.apply {
                applyColorOnButton(this, uiParams.success100)
                applyTextColor(this, uiParams.primaryButton100)
                text = if (chargeOnlyPos) context.getTranslatedString(R.string.pos_details_charge_only)
                    else context.getTranslatedString(R.string.park_and_charge)
                // chargeAction runs first, then the outlet picker opens, so any state the action
                // sets up exists before the picker reads posDetailsInitData.
                setOnClickListener {
                   chargeAction()
                    showOutletsSheet(posDetailsInitData)
                }
            }
            // Route styling is applied whether or not navigation is enabled. The button is hidden
            // below when it is not.
            it.routeButtonImage.apply {
                applyTintColorOnImageView(this, uiParams.tertiaryButton100)
            }
            it.routeButtonLabel.apply {
                applyTextColor(this, uiParams.tertiaryButton100)
                TextViewUnderliner(this).underline()
            }
            if(uiParams.isNavigationToPosEnabled) {
                it.routeButton.apply {
                    setOnClickListener {
                        NavigationUtils.showGoogleMapsWithRouteTo(
                            context, posDetailsInitData.pos.objectLatitude,
                            posDetailsInitData.pos.objectLongitude, NavigationUtils.NavigationMode.DRIVING)
                    }
                }
            }
            else
                it.routeButton.visibility = View.GONE
        }

        return bottomSheetButtonsView.root
    }

    /**
     * Runs in the activity's lifecycleScope, so the work is cancelled if the activity is destroyed
     * before it completes.
     */
    private fun showOutletsSheet(posDetailsInitData: PosDetailsInitData) {
        posDetailsInitData.context.lifecycleScope.launch {
            val evOutletsSheetView = EvBottomSheetOutletsListBinding.inflate(
                LayoutInflater.from(posDetailsInitData.context)
            )
            val pos = posDetailsInitData.pos

            evOutletsSheetView.closeButton.apply {
                applyColor(this, posDetailsInitData.context.uiParams.black50)
            }

            val outletList = evOutletsSheetView.outletList

            // Uses the same city fallback as initPosDetails, repeated here because this sheet is
            // built independently.
            var city = pos.city
            if (city == null) {
                val parkingFacility =
                    posDetailsInitData.context.parkFacilityProvider.getParkByCode(pos.parkCode)
                city = parkingFacility?.name
            }

            val posBitmap = PosMarkerIconDrawableProvider.getPosBitmap(posDetailsInitData.context, PosClassType.EV_CHARGING, posDetailsInitData.pos.color, posDetailsInitData.context.uiParams)
            evOutletsSheetView.posIcon.setImageBitmap(posBitmap)

            evOutletsSheetView.posNumber.text = String.format(
                "",
                posDetailsInitData.context.getTranslatedString(R.string.k12_2_pos),
                pos.posNumber ?: pos.alternateName
            )

            // The callback receives the charging point picked in the list and rebuilds the details
            // sheet around it.
            val adapter = EvOutletsAdapter(posDetailsInitData, pos.chargingPoints,
                { chosenChargingPoint ->
                    PosDetailsInitializer.apply {
                        // The chosen outlet is written to the shared init data before init runs,
                        // so the rebuilt sheet can read it.
                        posDetailsInitData.chosenOutlet = chosenChargingPoint
                        gridLayoutParams = posDetailsInitData.gridLayoutParams
                        // The cost is taken from the pos itself, and the second field is left
                        // null.
                        posDetailsInitData.cost = Pos.CostData(
                            pos.cost,
                            null
                        )
                        // The timer and the current bottom sheet are torn down before init, so the
                        // rebuilt sheet starts from a cleared state.
                        cancelTimer()
                        posDetailsInitData.bottomSheet.cancel()
                        init(posDetailsInitData=posDetailsInitData)
                        // This listener is set after init, so it replaces any listener set earlier
                        // on primaryButton, including one attached by init.
                        posDetailsInitData.primaryButton.setOnClickListener()
                        {
                            posDetailsInitData.continueAction(pos)
                        }
                    }
                })

            outletList.layoutManager = LinearLayoutManager(posDetailsInitData.context)
            outletList.adapter = adapter

            evOutletsSheetView.posDesc.apply {
                applyTextColor(this, posDetailsInitData.context.uiParams.black50)
                text = "${city} ${posDetailsInitData.context.getTranslatedString(R.string.zone_label)}"
            }

            // Passing null for the buttons gives this sheet no button bar. Leaving it is done only
            // by choosing an outlet or through the close button.
            setContent(posDetailsInitData, evOutletsSheetView.root, null)
        }
    }
}
