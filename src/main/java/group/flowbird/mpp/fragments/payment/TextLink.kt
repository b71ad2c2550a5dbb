package group.flowbird.mpp.fragments.payment

/** What a link inside a text does when it is tapped. */
interface TextLink {
    fun onClick()
}
