package group.flowbird.mpp.holders

/**
 * A row of a static list: its icon, its text and the icon's colour.
 */
interface ListItemModel {
    val iconId: Int
    val textId: Int
    val iconColor: Int
}
