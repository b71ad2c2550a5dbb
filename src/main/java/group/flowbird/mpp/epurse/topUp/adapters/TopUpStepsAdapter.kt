/*
 * Feeds a RecyclerView with top-up steps. Setting stepList redraws every row. onCreateViewHolder
 * inflates a grid item and gives each holder the click callback and the e-purse text colour, and
 * onBindViewHolder hands the step at that position to its holder.
 */
package group.flowbird.mpp.epurse.topUp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import group.flowbird.mpp.epurse.R
import group.flowbird.mpp.epurse.topUp.StepsListViewHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

class TopUpStepsAdapter(private val uiParams: UiParams, private val onItemClick: ((TopUpStep) -> Unit)? = null) : RecyclerView.Adapter<StepsListViewHolder>() {

    var stepList: List<TopUpStep> = listOf()
        set(value) {
            field = value
            // Every row is rebound on each assignment, so changing isChecked on a step inside the
            // current list shows only after a new assignment or another notify call.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return stepList.size
    }

    override fun onBindViewHolder(viewHolder: StepsListViewHolder, position: Int) {
        viewHolder.bindView(stepList[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): StepsListViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_grid_step, viewGroup, false)
        return StepsListViewHolder(
            view,
            onItemClick,
            uiParams.ePurseTextColor
        )
    }

}
