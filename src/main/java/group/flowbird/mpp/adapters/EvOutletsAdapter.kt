/*
 * Supplies charging-point rows to a RecyclerView and forwards a tap on an available point to
 * onPickAction. The context in posDetailsInitData is used twice: for its uiParams when a holder is
 * created, and again at every bind in updateUI. A null outletList shows no rows.
 */
package group.flowbird.mpp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import group.flowbird.mpp.R
import group.flowbird.mpp.initializers.pos.PosDetailsInitData
import group.flowbird.mpp.model.pojo.map.pos.ChargingPoint

class EvOutletsAdapter(
    private val posDetailsInitData: PosDetailsInitData,
    private val outletList: List<ChargingPoint>?,
    private val onPickAction: (ChargingPoint) -> Unit
) : RecyclerView.Adapter<EvOutletViewHolder>() {

    override fun getItemCount(): Int =
        outletList?.size ?: 0

    override fun onBindViewHolder(holder: EvOutletViewHolder, position: Int) {
        // getItemCount is zero when outletList is null, so get is only called on a non-null list
        // with a valid position.
        outletList?.get(position)?.let { holder.updateUI(it, posDetailsInitData.context) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvOutletViewHolder {
        return EvOutletViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ev_outlet_item, parent, false)
            ,
            posDetailsInitData.context.uiParams,
            onPickAction
        )
    }

}
