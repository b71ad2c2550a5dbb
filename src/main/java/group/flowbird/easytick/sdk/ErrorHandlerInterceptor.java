/*
 * OkHttp interceptor that passes each chain to ServiceGenerator.proceedChain and returns that
 * response unchanged.
 */
package group.flowbird.easytick.sdk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ErrorHandlerInterceptor implements Interceptor {
  @Override
  public final Response intercept(final Interceptor.Chain chain) throws IOException {
    return ServiceGenerator.proceedChain(chain);
  }
}
