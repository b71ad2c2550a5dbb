/*
 * Parses an XML string into a DOM document through a static method. Any failure is wrapped in
 * ParsingException with the original cause.
 */
package group.flowbird.mpp.reimpl.webservices.parser;

import group.flowbird.mpp.reimpl.webservices.ParsingException;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Parses web service answers into DOM documents. Namespaces are ignored, so XPath expressions
 * name elements without prefixes ("/entry/content/div").
 */
public final class ParserXml {

    /**
     * Only the static method is meant to be used.
     */
    private ParserXml() {
    }

    public static Document parse(String xml) throws ParsingException {
        try {
            // A new factory and builder per call, so calls on different threads share no parser.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Reading from a StringReader means the text is taken as already-decoded characters.
            return builder.parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            // Catches every exception, configuration errors included, so callers handle only
            // ParsingException.
            throw new ParsingException("Cannot parse XML answer", e);
        }
    }
}
