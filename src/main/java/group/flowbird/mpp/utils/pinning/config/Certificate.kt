package group.flowbird.mpp.utils.pinning.config

/**
 * The sha256 key hashes accepted for a host; "**." at the start of the pattern takes any
 * subdomain.
 */
data class Certificate(val pattern: String, val pins: Set<String>)
