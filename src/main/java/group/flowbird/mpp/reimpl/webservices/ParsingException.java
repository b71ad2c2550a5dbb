package group.flowbird.mpp.reimpl.webservices;

/**
 * A web service answer that is not well-formed XML.
 */
public class ParsingException extends Exception {
    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
