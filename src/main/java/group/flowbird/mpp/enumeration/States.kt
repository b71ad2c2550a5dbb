package group.flowbird.mpp.enumeration

/**
 * Plate regions for the countries whose plates name a state. Only the United States have them;
 * a region is its two-letter code.
 */
class States {
    companion object {
        private const val US_COUNTRY_CODE = "US"

        fun isStatesAvailable(countryCode: String?): Boolean = US_COUNTRY_CODE.equals(countryCode, true)

        fun valueOfAbbreviation(abbreviation: String): USState =
            USState.values().firstOrNull { it.twoLettersAbbreviation.equals(abbreviation, true) } ?: USState.UNKNOWN
    }
}
