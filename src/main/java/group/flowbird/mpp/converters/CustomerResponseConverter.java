/*
 * Turns an XML response body into a CustomerModel. The body text is parsed into a DOM Document,
 * which CustomerModelInitializer maps to the model. A parse failure prints its stack trace and
 * then surfaces as an IOException.
 */
package group.flowbird.mpp.converters;

import androidx.annotation.NonNull;

import group.flowbird.mpp.initializers.CustomerModelInitializer;
import group.flowbird.mpp.model.customer.CustomerModel;
import group.flowbird.mpp.reimpl.webservices.ParsingException;
import group.flowbird.mpp.reimpl.webservices.parser.ParserXml;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.w3c.dom.Document;

import retrofit2.Converter;

public class CustomerResponseConverter implements Converter<ResponseBody, CustomerModel> {

    @Override
    public CustomerModel convert(@NonNull ResponseBody value) throws IOException {

        try {
            // OkHttp's string() reads the whole body into memory and can consume it only once.
            Document document = ParserXml.parse(value.string());
            return new CustomerModelInitializer().initBusinessObject(document);

        } catch (ParsingException e) {
            e.printStackTrace();
            // Parsing failures are reported to the caller as IOException.
            throw new IOException(e);
        }
    }
}
