/*
 * Supplies Retrofit with a response converter built from a Document-based initializer class and a
 * result class.
 */
package group.flowbird.mpp.converters

import group.flowbird.mpp.reimpl.webservices.initializer.Initializer
import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.w3c.dom.Document
import retrofit2.Converter
import retrofit2.Retrofit

class ConverterFactory<Init : Initializer<Result, Document>, Result>(private val initClass: Class<out Init>, private val resultClass: Class<Result>) : Converter.Factory() {

    /**
     * Ignores the type and annotations, so every response body gets a ResponseConverter.
     */
    override fun responseBodyConverter(type: Type?, annotations: Array<out Annotation>?, retrofit: Retrofit?): Converter<ResponseBody, Result> {
        return ResponseConverter(initClass, resultClass)
    }
}
