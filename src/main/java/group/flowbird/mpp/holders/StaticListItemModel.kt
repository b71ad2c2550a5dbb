package group.flowbird.mpp.holders

/**
 * Model class for configuring static ListItemHolder.
 * @param iconId id of icon resource to set into image view.
 * @param textId id of properly formated string resource to set into text view.
 * @param action lambda to execute on item click.
 * @param iconColor color of icon.
 * */
data class StaticListItemModel(
    override val iconId: Int,
    override val textId: Int,
    val action: (() -> Unit)? = null,
    override val iconColor: Int,
    val isLeadToOtherScreen: Boolean = true,
    val maxLines: Int? = null
) : ListItemModel
