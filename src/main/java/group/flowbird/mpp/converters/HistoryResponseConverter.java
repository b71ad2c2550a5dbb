/*
 * Converts an XML response body into a HistoryList. The body text is parsed into a DOM Document,
 * and HistoryListInitializer fills a freshly created HistoryList from it in place. A
 * ParsingException is rethrown wrapped in an IOException.
 */
package group.flowbird.mpp.converters;

import group.flowbird.mpp.initializers.HistoryListInitializer;
import group.flowbird.mpp.model.history.model.HistoryList;
import group.flowbird.mpp.reimpl.webservices.ParsingException;
import group.flowbird.mpp.reimpl.webservices.parser.ParserXml;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.w3c.dom.Document;

import retrofit2.Converter;

public class HistoryResponseConverter implements Converter<ResponseBody, HistoryList> {
    @Override
    public HistoryList convert(ResponseBody value) throws IOException {
        // Created before parsing; a parsing failure is reported as an IOException and this
        // converter never returns null.
        HistoryList result = new HistoryList();
        try {
            Document document = ParserXml.parse(value.string());
            HistoryListInitializer initializer = new HistoryListInitializer();
            // initBusinessObject fills result rather than returning a new object, so the list
            // returned below is the one it populated.
            initializer.initBusinessObject(result, document);
        } catch (ParsingException e) {
            throw new IOException(e);
        }

        return result;
    }
}
