package group.flowbird.mpp.converters

import group.flowbird.mpp.parcers.AParser
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Fabryka konwerterów odpowiedzi.
 * Jednym z parametrów jest obiekt parsera który ma przerobić odpowiedź na żądany obiekt
 * (tym obiektem jest klasa dziedzicząca po [AParser]).
 * Wykorzystywane w retrofitcie.
 *
 * @param parser parser dziedziczący po [group.flowbird.mpp.parcers.AParser].
 */
class ParseConverterFactory<Result, Parse : AParser<Result>>(val parser: Class<out Parse>) : Converter.Factory() {

    /**
     * Type and annotations are ignored and null is never returned, so later factories are never
     * asked for responses.
     */
    override fun responseBodyConverter(type: Type?, annotations: Array<out Annotation>?, retrofit: Retrofit?): Converter<ResponseBody, Result> {
        return ParseResponseConverter(parser)
    }
}
