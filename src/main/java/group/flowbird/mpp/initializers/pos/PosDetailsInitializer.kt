package group.flowbird.mpp.initializers.pos

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.model.offstreet.models.ParkReservationData
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import kotlinx.coroutines.Job

/**
 * Fills the POS details sheet for one kind of POS: its header and its content.
 */
interface PosDetailsInitializer {

    fun getHeaderView(context: Context, pos: Pos?, uiParams: UiParams): View

    fun initPosDetails(posDetailsInitData: PosDetailsInitData, parkReservationData: ParkReservationData?)

    companion object {
        /** Layout params of the buttons in the sheet's footer; the init data's when not set. */
        var gridLayoutParams: ViewGroup.LayoutParams? = null

        /** The details build that init has started and that has not run yet. */
        private var timer: Job? = null

        fun cancelTimer() {
            timer?.cancel()
            timer = null
        }

        /**
         * Shows the details of the init data's POS in its sheet once the screen is started. Only
         * EV points of sale have details of their own in this version.
         */
        fun init(posDetailsInitData: PosDetailsInitData, parkReservationData: ParkReservationData? = null) {
            cancelTimer()
            timer = posDetailsInitData.context.lifecycleScope.launchWhenStarted {
                EVPosDetails().initPosDetails(posDetailsInitData, parkReservationData)
            }
        }
    }
}
