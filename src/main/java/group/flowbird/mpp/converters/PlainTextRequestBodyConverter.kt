package group.flowbird.mpp.converters

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

/**
 * Sends a body as its text, in UTF-8.
 */
class PlainTextRequestBodyConverter : Converter<Any, RequestBody> {
    override fun convert(value: Any): RequestBody = value.toString().toRequestBody("text/plain; charset=UTF-8".toMediaType())
}
