package group.flowbird.mpp.converters

import group.flowbird.mpp.parcers.AParser
import group.flowbird.mpp.reimpl.webservices.parser.ParserXml
import okhttp3.ResponseBody
import org.w3c.dom.Node
import retrofit2.Converter

/**
 * Parses an XML answer and hands its document to a new parser of the given class.
 */
class ParseResponseConverter<Result, Parse : AParser<Result>>(private val parser: Class<out Parse>) :
    Converter<ResponseBody, Result> {

    override fun convert(value: ResponseBody): Result =
        parser.getConstructor(Node::class.java).newInstance(ParserXml.parse(value.string())).parse()
}
