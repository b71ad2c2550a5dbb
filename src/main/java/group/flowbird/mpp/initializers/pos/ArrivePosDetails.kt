package group.flowbird.mpp.initializers.pos

import android.content.Context
import android.view.View
import group.flowbird.mpp.model.offstreet.models.ParkReservationData
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * Handles initialization of POS details for ArriveAndPay pos details version.
 */
object ArrivePosDetails : PosDetailsInitializer {
    /**
     * Handles getting specific header view foe ArriveAndPay screen.
     * @param context context.
     * @param pos POS which details are shown.
     * @param uiParams content manager with banding configuration.
     *
     * @return view to be shown at top of pos details dialog.
     */
    override fun getHeaderView(context: Context, pos: Pos?, uiParams: UiParams): View {
        // Returns a new empty View on each call rather than null, so the dialog always gets a
        // header with no content. pos and uiParams are not read.
        return View(context)
    }

    /**
     * Handles getting specific behaviour for ArriveAndPay screen; nothing to initialize here.
     * @param posDetailsInitData POS data.
     * @param parkReservationData reservation data, unused.
     */
    override fun initPosDetails(
        posDetailsInitData: PosDetailsInitData,
        parkReservationData: ParkReservationData?
    ) {}
}
