/*
 * Holds one private success flag and offers no way to read or set it.
 */
package group.flowbird.mpp.model.order;

public class OrderModifyResponce {

    private boolean isSuccess;

}
