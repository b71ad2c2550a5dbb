package group.flowbird.mpp.utils.pinning

/**
 * Splits a Content-Type header, e.g. "text/html; charset=UTF-8", into its MIME type and charset.
 */
object ContentTypeParser {

    fun getMimeType(contentType: String): String = contentType.substringBefore(';').trim()

    /** The charset parameter, or null when the header has none. */
    fun getCharset(contentType: String): String? =
        contentType.split(';').drop(1)
            .map { it.trim() }
            .firstOrNull { it.startsWith("charset=", ignoreCase = true) }
            ?.substringAfter('=')?.trim()?.trim('"')
            ?.takeIf { it.isNotEmpty() }
}
