/*
 * Forwards each value given to this RxJava Consumer, with the stored Function1 callback, to a
 * static handler chosen by the type integer.
 */
package group.flowbird.mpp.fragments.confirmation;

import group.flowbird.mpp.fragments.events.EventsSearchFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Shared consumer; the type selects which screen handles the emitted value.
public final class ConfirmationConsumer implements Consumer {
    public final int type;
    public final Function1 callback;

    public ConfirmationConsumer(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int type = this.type;
        Function1 callback = this.callback;
        // Type 0 goes to BaseConfirmationFragment and all other values go to EventsSearchFragment,
        // so any new case must be added above default.
        switch (type) {
            case 0:
                BaseConfirmationFragment.onConfirmationResult(value, callback);
                return;
            default:
                EventsSearchFragment.onSearchResult(value, callback);
                return;
        }
    }
}
