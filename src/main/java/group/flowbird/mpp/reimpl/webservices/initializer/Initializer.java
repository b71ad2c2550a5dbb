package group.flowbird.mpp.reimpl.webservices.initializer;

/**
 * Fills a business object from a parsed answer (a DOM document or one of its elements) and returns it.
 *
 * @param <B> the business object
 * @param <S> the source node
 */
public interface Initializer<B, S> {
    B initBusinessObject(B businessObject, S source);
}
