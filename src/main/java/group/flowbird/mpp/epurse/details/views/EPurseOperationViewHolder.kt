/*
 * Fills one row of the e-purse operations list, made of date, amount and description cells plus an
 * arrow. The views are looked up once when the holder is built. bind copies the model's text into
 * those views. It shows the arrow and makes the row clickable only for a negative amount that has
 * an order URI. When uiParams is present, it also applies the brand colors.
 */
package group.flowbird.mpp.epurse.details.views

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import group.flowbird.mpp.epurse.R
import group.flowbird.mpp.epurse.details.interfaces.OperationAdapterInterface
import group.flowbird.mpp.epurse.details.viewModels.EPurseOperation
import group.flowbird.mpp.epurse.views.AbstractViewHolder
import group.flowbird.mpp.utils.getMediumDate
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

class EPurseOperationViewHolder(
    parent: ViewGroup,
    uiParams: UiParams? = null,
) : AbstractViewHolder<EPurseOperation, OperationAdapterInterface>(
    parent,
    R.layout.e_purse_operation_view_holder,
    uiParams,
) {

    /**
     * Each cell is an included layout that reuses the tvTitle and tvValue ids. The inner views are
     * therefore found inside their own cell, because a lookup on itemView would return the first
     * match for every cell.
     */
    private val dateCell: ViewGroup = itemView.findViewById(R.id.incDate)
    private val dateTitle: TextView = dateCell.findViewById(R.id.tvTitle)
    private val dateValue: TextView = dateCell.findViewById(R.id.tvValue)

    private val amountCell: ViewGroup = itemView.findViewById(R.id.incAmount)
    private val amountTitle: TextView = amountCell.findViewById(R.id.tvTitle)
    private val amountValue: TextView = amountCell.findViewById(R.id.tvValue)

    private val descriptionCell: ViewGroup = itemView.findViewById(R.id.incDescription)
    private val descriptionTitle: TextView = descriptionCell.findViewById(R.id.tvTitle)
    private val descriptionValue: TextView = descriptionCell.findViewById(R.id.tvValue)

    private val arrowImage: ImageView = itemView.findViewById(R.id.imgArrow)

    override fun bind(model: EPurseOperation, adapterInterface: OperationAdapterInterface?) {
        dateTitle.text = model.dateTitleText
        dateValue.text = model.date.getMediumDate(context = itemView.context)

        amountTitle.text = model.amountTitleText
        amountValue.text = model.displayAmount

        descriptionTitle.text = model.descriptionTitleText
        descriptionValue.text = model.description

        // For example, an amount of -5.0 with a non-empty orderUri shows the arrow. An amount of
        // 0.0 or more, or a null or empty URI, hides it. INVISIBLE keeps the arrow's space, so the
        // row's layout does not shift between the two cases.
        val hideOrderButton = model.amount >= 0.0 || model.orderUri.isNullOrEmpty()
        arrowImage.visibility = if (hideOrderButton) View.INVISIBLE else View.VISIBLE

        // Clickability follows the arrow, so rows without an order link do not react as tappable.
        // Setting it on every bind also resets a recycled holder.
        itemView.isClickable = !hideOrderButton

        // With a null uiParams, the layout's default colors stay in place.
        uiParams?.also {
            dateTitle.setTextColor(it.inputHintTextColor)
            amountTitle.setTextColor(it.inputHintTextColor)
            descriptionTitle.setTextColor(it.inputHintTextColor)

            dateValue.setTextColor(it.mainTextColor)
            // Zero takes the positive color here, even though zero also hides the arrow. The color
            // is chosen again on every bind because a recycled holder keeps the previous row's
            // color.
            amountValue.setTextColor(
                (if (model.amount < 0.0) it.ePurseAmountNegativeTextColor
                else it.ePurseAmountPositiveTextColor)
            )
            descriptionValue.setTextColor(it.mainTextColor)
        }
    }
}
