/*
 * Binds one top-up step to a list row. bindView stores the step and sets the toggle's text colour,
 * its amount placed by currency and its checked state. A click on the row passes the last bound
 * step to the optional callback.
 */
package group.flowbird.mpp.epurse.topUp

import android.view.View
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import group.flowbird.mpp.epurse.CurrencyUtils
import group.flowbird.mpp.epurse.R
import group.flowbird.mpp.epurse.topUp.adapters.TopUpStep
import java.util.Currency

class StepsListViewHolder(itemView: View, onItemClick: ((TopUpStep) -> Unit)?, val textColor :Int)
    : RecyclerView.ViewHolder(itemView){

    private val toggleButton: ToggleButton = itemView.findViewById(R.id.stepToggle)
    private lateinit var topUpStep: TopUpStep

    init {
        itemView.setOnClickListener {
            // bindView must run before any click, because this reads the lateinit step.
            onItemClick?.invoke(topUpStep)
        }
    }

    fun bindView(topUpStep: TopUpStep) {
        this.topUpStep = topUpStep
        toggleButton.setTextColor(textColor)
        toggleButton.text = CurrencyUtils.adaptCurrencyPositionToSymbol(
            topUpStep.amount.toString(),
            Currency.getInstance(topUpStep.currency)
        )
        toggleButton.isChecked = topUpStep.isChecked
    }

}
