package group.flowbird.mpp.model.customer

/**
 * Category of the user type a session is bought under, sent by its wire name when the parking
 * options are requested.
 */
enum class UserTypeCategory(private val category: String) {
    VISITOR("visitor"),
    RESIDENT("resident");

    override fun toString(): String = category
}
