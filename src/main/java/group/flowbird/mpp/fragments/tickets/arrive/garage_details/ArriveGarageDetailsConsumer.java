/*
 * Adapts an RxJava Consumer to a static handler: each received item is passed, with the function
 * stored at construction, to ArriveGarageDetailsFragment.onGarageDetailsResult.
 */
package group.flowbird.mpp.fragments.tickets.arrive.garage_details;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ArriveGarageDetailsConsumer implements Consumer {
    public final Function1 function;

    public ArriveGarageDetailsConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object item) {
        ArriveGarageDetailsFragment.onGarageDetailsResult(item, this.function);
    }
}
