/*
 * Picks Retrofit converters from the annotations on a service method: a request-body converter for
 * plain text, and response converters for XML documents and for answers that may or may not be
 * JSON. Returning null hands the call to the next registered factory.
 */
package group.flowbird.mpp.converters

import com.google.gson.Gson
import com.google.gson.JsonParseException
import group.flowbird.mpp.reimpl.webservices.parser.ParserXml
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.w3c.dom.Node
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converters for the calls marked with [PlainTextRequest], [XmlParser], [AnyResponse] and
 * [ThreeDSecure]; other calls are left to the next factory (Gson).
 */
class AnnotationConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        if (methodAnnotations.any { it is PlainTextRequest }) PlainTextRequestBodyConverter() else null

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        when {
            // Checked before the JSON branch, so a method carrying both annotations is read as
            // XML. A result type that already accepts the parsed document gets it unchanged.
            annotations.any { it is XmlParser } -> Converter<ResponseBody, Any> { body ->
                val document = ParserXml.parse(body.string())
                val resultClass = getRawType(type)
                if (resultClass.isInstance(document)) document
                else resultClass.getConstructor(Node::class.java).newInstance(document)
            }
            annotations.any { it is AnyResponse || it is ThreeDSecure } -> Converter<ResponseBody, Any> { body ->
                val text = body.string()
                try {
                    // Gson gives maps, lists or primitives; a null result, as for an empty body,
                    // falls back to the raw text.
                    gson.fromJson(text, Any::class.java) ?: text
                } catch (e: JsonParseException) {
                    text
                }
            }
            else -> null
        }
}
