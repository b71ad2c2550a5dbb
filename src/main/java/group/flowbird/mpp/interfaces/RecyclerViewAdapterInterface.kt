package group.flowbird.mpp.interfaces

/** What a list's adapter tells its screen: the row the user touched. */
interface RecyclerViewAdapterInterface<T> {
    fun onItemClick(item: T)
}
