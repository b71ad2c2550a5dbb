package group.flowbird.mpp.initializers.pos

import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.model.pojo.map.pos.ChargingPoint
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.views.CustomBottomSheet

/**
 * What the POS details need: the screen, the POS, the sheet they are shown in, the layout of the
 * sheet's buttons and what the host does when the user parks ([continueAction]) or charges
 * ([continueEVAction]). The chosen outlet and its cost are set once the user picks an outlet; the
 * primary button then continues with it.
 */
class PosDetailsInitData(
    val context: AbstractActivity,
    val pos: Pos,
    val bottomSheet: CustomBottomSheet,
    val gridLayoutParams: ViewGroup.LayoutParams,
    val continueAction: (Pos) -> Unit,
    val continueEVAction: () -> Unit
) {
    var chosenOutlet: ChargingPoint? = null
    var cost: Pos.CostData? = null
    val primaryButton = MaterialButton(context)
}
