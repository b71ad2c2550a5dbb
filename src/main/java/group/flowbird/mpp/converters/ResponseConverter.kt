package group.flowbird.mpp.converters

import group.flowbird.mpp.reimpl.webservices.initializer.Initializer
import group.flowbird.mpp.reimpl.webservices.parser.ParserXml
import okhttp3.ResponseBody
import org.w3c.dom.Document
import retrofit2.Converter

/**
 * Parses an XML answer and fills a new Result (no-argument constructor) with a new Init.
 */
class ResponseConverter<Init : Initializer<Result, Document>, Result>(
    private val initClass: Class<out Init>,
    private val resultClass: Class<Result>
) : Converter<ResponseBody, Result> {

    override fun convert(value: ResponseBody): Result {
        val document = ParserXml.parse(value.string())
        return initClass.getDeclaredConstructor().newInstance()
            .initBusinessObject(resultClass.getDeclaredConstructor().newInstance(), document)
    }
}
