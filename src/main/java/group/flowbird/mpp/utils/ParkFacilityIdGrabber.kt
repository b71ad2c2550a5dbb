package group.flowbird.mpp.utils

/**
 * Reads the numbers out of a point-of-sale address such as
 * ".../parkFacility/v1/1234/PoS/v1/56/". A bare number is taken as the number itself.
 */
class ParkFacilityIdGrabber(private val url: String?) {

    /** "1234" for the address above, or null when there is none. */
    fun grabParkFacilityIdNumber(): String? =
        grab(PARK_FACILITY) ?: url?.trim()?.takeIf { it.isNotEmpty() && it.all(Char::isDigit) }

    /** "56" for the address above; an address without a PoS part gives its last path segment. */
    fun grabPosNumber(): String? =
        grab(POS) ?: url?.trim()?.trimEnd('/')?.substringAfterLast('/')?.takeIf { it.isNotEmpty() }

    private fun grab(regex: Regex): String? = url?.let { regex.find(it)?.groupValues?.get(1) }

    private companion object {
        val PARK_FACILITY = Regex("parkFacility/v\\d+/([^/?#]+)", RegexOption.IGNORE_CASE)
        val POS = Regex("PoS/v\\d+/([^/?#]+)", RegexOption.IGNORE_CASE)
    }
}
