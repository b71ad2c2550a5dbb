package group.flowbird.mpp.initializers.pos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.BottomSheetHeadBinding
import group.flowbird.mpp.model.pojo.map.pos.ChargingPoint
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.views.CustomBottomSheet
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyMainThemeButtonBackground

/**
 * Base of the on-street POS details: the sheet's header, and the content and buttons put into the
 * init data's sheet.
 */
abstract class OnStreetPosDetails : PosDetailsInitializer {

    /** The swipe handle and the close button, white over a background image, else black50. */
    override fun getHeaderView(context: Context, pos: Pos?, uiParams: UiParams): View {
        val header = BottomSheetHeadBinding.inflate(LayoutInflater.from(context))
        val color = if (pos?.backgroundImage.isNullOrEmpty()) uiParams.black50 else uiParams.white100
        header.textHandle.visibility = View.GONE
        header.closeButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.round_close))
        applyColor(header.closeButton, color)
        applyColor(header.swipeHandle, color)
        return header.root
    }

    /**
     * Shows the content with the buttons under it, and the primary button once an outlet is
     * chosen, its label giving the outlet's cost.
     */
    protected fun setContent(posDetailsInitData: PosDetailsInitData, contentView: View, buttonsView: View?) {
        val context = posDetailsInitData.context
        val uiParams = context.uiParams
        val footer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        buttonsView?.let {
            footer.addView(it, PosDetailsInitializer.gridLayoutParams ?: posDetailsInitData.gridLayoutParams)
        }
        posDetailsInitData.primaryButton.apply {
            (parent as? ViewGroup)?.removeView(this)
            visibility = if (posDetailsInitData.chosenOutlet != null) View.VISIBLE else View.GONE
            text = listOfNotNull(
                context.getTranslatedString(R.string.id_var_shared_continue),
                posDetailsInitData.cost?.cost,
                posDetailsInitData.cost?.currency
            ).joinToString(" ")
            applyMainThemeButtonBackground(this, uiParams)
            footer.addView(this)
        }
        posDetailsInitData.bottomSheet.setContent(
            contentView, footer, getHeaderView(context, posDetailsInitData.pos, uiParams)
        )
        posDetailsInitData.bottomSheet.setState(CustomBottomSheet.BottomSheetState.Collapsed)
        posDetailsInitData.bottomSheet.updateHeight()
    }

    /** The charging points with the same outlet type and power, one group per row. */
    protected fun groupChargingPoints(chargingPoints: List<ChargingPoint>?): List<List<ChargingPoint>> =
        chargingPoints.orEmpty().groupBy { point ->
            point.outlets?.firstOrNull()?.let { it.outletTypeName to it.maxElectricalPower }
        }.values.toList()
}
