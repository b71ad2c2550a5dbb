/*
 * Builds a one-column list from the rows that subclasses produce for the user's favourite country.
 * onViewCreated sets the toolbar, looks up the country and hands the result of initList to a
 * private adapter. For every row the adapter binds an icon and a translated label. For
 * StaticListItemModel rows it also binds a trailing arrow, a line limit and a click action. Plain
 * ListItemModel rows show only their icon and label and do nothing when tapped.
 */
package group.flowbird.mpp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.databinding.AccountListFragmentBinding
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment
import group.flowbird.mpp.holders.ListItemModel
import group.flowbird.mpp.holders.StaticListItemModel
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView

/**
 * A screen that lists the rows given by initList for the customer's country. A tap on a
 * StaticListItemModel row runs its action.
 */
abstract class BaseStaticListFragment : HeaderAbstractFragment() {

    /**
     * Called once per view creation with a country that may be null; the order of the returned
     * list is the order on screen.
     */
    abstract fun initList(country: Country?): ArrayList<ListItemModel>

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): AccountListFragmentBinding =
        AccountListFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar shows the screen's title (headerStringResId).
        (activity as? AbstractActivity)?.setDefaultToolbar(view.findViewById(R.id.toolbar))
        // The country is read once here, so a change of country only shows after the view is
        // rebuilt.
        val country = NoTitleActivity.getUserFavouriteCountry(flowbirdRepository.accountRepository)
        (binding as AccountListFragmentBinding).recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = StaticListAdapter(initList(country))
        }
    }

    /**
     * Inner, so binding can use the fragment's getTranslatedString.
     */
    private inner class StaticListAdapter(private val items: List<ListItemModel>) :
        RecyclerView.Adapter<StaticListAdapter.RowHolder>() {

        inner class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: ImageView = view.findViewById(R.id.left_image_view)
            val label: TextView = view.findViewById(R.id.category_holder_textview)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.static_list_item, parent, false)
        )

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val item = items[position]
            // The icon is loaded through AppCompatResources and then tinted with the row's
            // iconColor.
            holder.icon.setImageDrawable(AppCompatResources.getDrawable(holder.icon.context, item.iconId))
            holder.icon.applyTintColorOnImageView(item.iconColor)
            holder.label.text = getTranslatedString(item.textId)
            val staticItem = item as? StaticListItemModel
            // The end drawable is set or cleared on every bind, because holders are recycled and
            // would otherwise keep the arrow of an earlier row.
            holder.label.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                if (staticItem?.isLeadToOtherScreen == true)
                    AppCompatResources.getDrawable(holder.label.context, R.drawable.ic_arrow_right)
                else null,
                null
            )
            // A null maxLines leaves the label's current limit unchanged.
            staticItem?.maxLines?.let { holder.label.maxLines = it }
            // Every row gets a listener; for plain rows or a null action the tap does nothing.
            holder.itemView.setOnClickListener { staticItem?.action?.invoke() }
        }
    }
}
