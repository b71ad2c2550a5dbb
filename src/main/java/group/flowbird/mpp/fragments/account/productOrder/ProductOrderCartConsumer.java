/*
 * RxJava consumer that passes each emitted item, together with a stored Kotlin callback, to
 * AccountProductOrderCartFragment.consumeCartResult.
 */
package group.flowbird.mpp.fragments.account.productOrder;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ProductOrderCartConsumer implements Consumer {

    public final Function1 callback;

    public ProductOrderCartConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        AccountProductOrderCartFragment.consumeCartResult(obj, this.callback);
    }
}
