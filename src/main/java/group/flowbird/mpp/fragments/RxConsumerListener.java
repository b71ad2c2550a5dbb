package group.flowbird.mpp.fragments;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer forwarding each received item to BaseArriveDataFragment with the given listener
 */
public final class RxConsumerListener implements Consumer {

    public final Function1 listener;

    public RxConsumerListener(Function1 listener) {
        this.listener = listener;
    }

    /**
     * Called once for each emitted item. The untyped item is forwarded first, then the stored
     * listener.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        BaseArriveDataFragment.forwardEvent(obj, this.listener);
    }
}
