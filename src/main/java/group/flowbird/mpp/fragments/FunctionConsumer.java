/*
 * An RxJava Consumer that keeps a Kotlin Function1 and, for each accepted value, passes the value
 * and the function to BasePayForParkingFragment.onConsumerAccept.
 */
package group.flowbird.mpp.fragments;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
  /**
   * A raw Function1, so argument and result types are checked only inside the handler.
   */
  public final Function1 function;

  public FunctionConsumer(Function1 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object obj) {
    BasePayForParkingFragment.onConsumerAccept(obj, this.function);
  }
}
