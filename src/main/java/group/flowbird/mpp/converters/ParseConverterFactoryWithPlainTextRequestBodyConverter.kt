/*
 * Pairs a parser-driven response converter with a plain-text request converter, and hands both to
 * Retrofit whatever the declared type.
 */
package group.flowbird.mpp.converters

import group.flowbird.mpp.parcers.AParser
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class ParseConverterFactoryWithPlainTextRequestBodyConverter<Result, Parse : AParser<Result>>(val parser: Class<out Parse>) : Converter.Factory() {

    override fun responseBodyConverter(type: Type?, annotations: Array<out Annotation>?, retrofit: Retrofit?): Converter<ResponseBody, Result> {
        return ParseResponseConverter(parser)
    }

    /**
     * Never returns null, so Retrofit uses this converter for every request body and never asks a
     * later factory for one.
     */
    override fun requestBodyConverter(type: Type?, parameterAnnotations: Array<out Annotation>?, methodAnnotations: Array<out Annotation>?, retrofit: Retrofit?): Converter<*, RequestBody>? {
        return PlainTextRequestBodyConverter()
    }

}
