/*
 * Shows a list of card types as tappable logo rows and reports the tapped type through itemClick.
 * onCreateViewHolder inflates a row and gives it the shared callback, and onBindViewHolder passes
 * the item at that position to bindCardType. bindCardType sets the logo and replaces the click
 * listener.
 */
package group.flowbird.mpp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import group.flowbird.mpp.R
import group.flowbird.mpp.enumeration.CardType
import group.flowbird.mpp.utils.paymentAccount.PaymentAccountLogoProvider

import java.util.Locale

class CardTypeAdapter(
    val items: List<CardType>,
    val itemClick: (cardType: CardType) -> Unit
) : RecyclerView.Adapter<CardTypeAdapter.ViewHolder>() {

    class ViewHolder(view: View, private val itemClick: (cardType: CardType) -> Unit) :
        RecyclerView.ViewHolder(view) {
        private val logoView: ImageView = view.findViewById(R.id.logo)
        fun bindCardType(cardType: CardType?) {
            // A null card type hides the row entirely. The items list holds non-null values, so
            // rows bound by this adapter are always visible.
            itemView.visibility = if (cardType != null) View.VISIBLE else View.GONE
            cardType?.apply {
                logoView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        PaymentAccountLogoProvider.getPSPLogoRes(displayName.lowercase(Locale.US))
                    )
                )
                // The listener is replaced on every bind, so a recycled holder reports its current
                // card type and not an earlier one.
                itemView.setOnClickListener {
                    itemClick(cardType)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindCardType(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_card_type, parent, false)

        return ViewHolder(view, itemClick)
    }
}
