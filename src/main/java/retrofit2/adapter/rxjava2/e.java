/*
 * Retrofit call adapter that turns a Call into an RxJava 2 type chosen by flags fixed at
 * construction. adapt first wraps the call in an Observable of Response, then may rewrap it for
 * result or body emission. It then applies the optional subscribeOn scheduler. Finally it converts
 * the stream to a Flowable, Single, Maybe or Completable, or returns the plain Observable.
 */
package retrofit2.adapter.rxjava2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

final class e<R> implements CallAdapter<R, Object> {
  // response type
  private final Type a;
  // optional scheduler to subscribe on
  private final @Nullable Scheduler b;
  // enqueue the call instead of executing it
  private final boolean c;
  // wrap responses as results
  private final boolean d;
  // emit only response bodies
  private final boolean e;
  // adapt to Flowable
  private final boolean f;
  // adapt to Single
  private final boolean g;
  // adapt to Maybe
  private final boolean h;
  // adapt to Completable
  private final boolean i;

  e(
      Type type,
      @Nullable Scheduler scheduler,
      boolean isAsync,
      boolean isResult,
      boolean isBody,
      boolean isFlowable,
      boolean isSingle,
      boolean isMaybe,
      boolean isCompletable) {
    this.a = type;
    this.b = scheduler;
    this.c = isAsync;
    this.d = isResult;
    this.e = isBody;
    this.f = isFlowable;
    this.g = isSingle;
    this.h = isMaybe;
    this.i = isCompletable;
  }

  @Override
  public Type responseType() {
    return a;
  }

  @Override
  public Object adapt(Call<R> call) {
    // The flag c picks which of two Observable wrappers of the call is used, and both emit
    // Response values.
    Observable<Response<R>> responseObservable =
        c ? new b_2<R>(call) : new c_2<R>(call);

    Observable<?> observable;
    // d is checked before e, so if both flags are set, result wrapping wins and body-only emission
    // is ignored.
    if (d) {
      observable = new d_2<R>(responseObservable);
    } else if (e) {
      observable = new a_2<R>(responseObservable);
    } else {
      observable = responseObservable;
    }

    // subscribeOn is applied before the type conversion, so the chosen scheduler carries through
    // to whichever reactive type is returned.
    if (b != null) {
      observable = observable.subscribeOn(b);
    }

    // Only the first set conversion flag applies, checked in the order Flowable, Single, Maybe,
    // Completable; with LATEST backpressure, only the newest item is kept when the downstream
    // falls behind.
    if (f) {
      return observable.toFlowable(BackpressureStrategy.LATEST);
    }
    if (g) {
      // singleOrError signals NoSuchElementException when the stream is empty and
      // IllegalArgumentException when it emits more than one item.
      return observable.singleOrError();
    }
    if (h) {
      return observable.singleElement();
    }
    if (i) {
      return observable.ignoreElements();
    }
    // With no conversion flag set, the observable passes through RxJavaPlugins.onAssembly, so any
    // installed assembly hook can see it or replace it.
    return RxJavaPlugins.onAssembly(observable);
  }
}
