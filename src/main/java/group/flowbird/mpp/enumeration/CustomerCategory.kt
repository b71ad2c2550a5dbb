package group.flowbird.mpp.enumeration

/**
 * Category of a customer account, as the back end writes it in the entry's category term.
 */
enum class CustomerCategory(val category: String) {
    PERSONAL("personal"),
    BUSINESS("business"),
    EMPLOYEE("employee"),
    MEMBER("member");

    companion object {
        /**
         * Matches the term ignoring case; an unknown or missing term counts as PERSONAL.
         */
        @JvmStatic
        fun getCategory(term: String?): CustomerCategory =
            values().firstOrNull { it.category.equals(term, true) } ?: PERSONAL
    }
}
