/*
 * Adapts an RxJava Consumer to a static handler: each received item goes, with the stored
 * function, to FineOrderDetailsFragment.onFineOrderResult.
 */
package group.flowbird.mpp.fragments.tickets.history;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FineOrderDetailsConsumer implements Consumer {
    public final Function1 function;

    public FineOrderDetailsConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object item) {
        FineOrderDetailsFragment.onFineOrderResult(item, this.function);
    }
}
