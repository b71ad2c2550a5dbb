/*
 * RxJava consumer that sends each emitted item, with a stored Kotlin Function1 callback, to one of
 * two result handlers picked by the mode.
 */
package group.flowbird.mpp.fragments.account.productOrder;

import group.flowbird.mpp.fragments.offstreet.AddressSearchFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ProductOrderConsumer implements Consumer {

    public final int mode;
    public final Function1 target;

    public ProductOrderConsumer(Function1 function1, int mode) {
        this.mode = mode;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        Function1 function1 = this.target;
        // Mode 0 handles product-order results in AccountProductOrderCartFragment. Every other
        // mode goes to AddressSearchFragment's search-result handler with the same callback.
        switch (i) {
            case 0:
                AccountProductOrderCartFragment.consumeOrderResult(obj, function1);
                return;
            default:
                AddressSearchFragment.consumeSearchResult(obj, function1);
                return;
        }
    }
}
