package group.flowbird.mpp.reimpl.webservices;

/**
 * Marks a model that an {@link group.flowbird.mpp.reimpl.webservices.initializer.Initializer} fills
 * from a web service answer.
 */
public interface BusinessObject {
}
