/*
 * Adapts an RxJava Consumer to a static handler: each received item is passed, with the function
 * stored at construction, to AddressSearchFragment.onSearchResult.
 */
package group.flowbird.mpp.fragments.offstreet;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AddressSearchResultConsumer implements Consumer {
    public final Function1 function;

    public AddressSearchResultConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object item) {
        AddressSearchFragment.onSearchResult(item, this.function);
    }
}
