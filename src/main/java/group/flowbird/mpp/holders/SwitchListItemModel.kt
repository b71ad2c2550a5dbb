package group.flowbird.mpp.holders

/**
 * Model class for configuring switch ListItemHolder.
 * @param iconId id of icon resource to set into image view.
 * @param textId id of string resource to set into text view.
 * @param onCheckChangeAction lambda executed on check change.
 * */
data class SwitchListItemModel(
    override val iconId: Int,
    override val textId: Int,
    override val iconColor: Int,
    val onCheckChangeAction: ((Boolean) -> Unit)? = null
) : ListItemModel
