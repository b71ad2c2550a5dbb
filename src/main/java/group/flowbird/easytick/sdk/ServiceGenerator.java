/*
 * Builds Retrofit service proxies backed by an OkHttp client configured from an
 * EasytickConfiguration. createService takes a base builder from providerOkHttpBuilder and applies
 * one shared timeout to connect, write and read. It then adds the static error interceptor and,
 * when HTTP logging is enabled, the logging interceptor, in that order. Base URL and converters
 * are set only for a service whose simple name is TicketingRulesEngineApi. Both interceptors are
 * static fields shared by every client built here.
 */
package group.flowbird.easytick.sdk;

import group.flowbird.easytick.sdk.config.EasytickConfiguration;
import group.flowbird.easytick.sdk.converter.TreApiConverterFactory;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class ServiceGenerator {

  /**
   * Applied to all three timeouts of every client built here.
   */
  private static int TIMEOUT_SECONDS = 120;

  static <S> S createService(final Class<S> serviceClass, final EasytickConfiguration configuration) {
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    OkHttpClient.Builder okHttpClientBuilder = providerOkHttpBuilder(
        configuration.isDisableCertVerification());
    okHttpClientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(errorHandler);
    // Added after errorHandler, so in OkHttp's application chain it runs inside the error
    // interceptor.
    if (configuration.isHttpLogEnabled()) okHttpClientBuilder.addInterceptor(logging);

    retrofitBuilder.client(okHttpClientBuilder.build());
    // Matching is by simple name only, and Retrofit.Builder.build requires a base URL. So
    // createService works only for that service.
    if (serviceClass.getSimpleName().equals("TicketingRulesEngineApi")) {
      retrofitBuilder.baseUrl(configuration.getApi());
      // Retrofit tries converter factories in the order added, so TreApiConverterFactory gets
      // first chance and Gson handles types it declines.
      retrofitBuilder.addConverterFactory(TreApiConverterFactory.create());
      retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
    }

    return retrofitBuilder.build().create(serviceClass);
  }

  private static TrustManager getTrustAllCertsManager() {
    return new X509TrustManager() {
      @Override
      public void checkClientTrusted(final X509Certificate[] chain, final String authType)
          throws CertificateException {
      }

      @Override
      public void checkServerTrusted(final X509Certificate[] chain, final String authType)
          throws CertificateException {
      }

      @Override
      public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
      }
    };
  }

  /**
   * Forwards the request unchanged; any IOException from chain.proceed reaches the caller.
   */
  public static Response proceedChain(final Interceptor.Chain chain) throws IOException {
    return proceedRequest(chain);
  }

  private static Response proceedRequest(final Interceptor.Chain chain) throws IOException {
    return chain.proceed(chain.request());
  }

  /**
   * Returns a default builder unless the flag is set. If SSLContext setup throws
   * NoSuchAlgorithmException or KeyManagementException, the trace is printed and the builder comes
   * back without a custom socket factory or hostname verifier.
   */
  private static OkHttpClient.Builder providerOkHttpBuilder(boolean disableCertVerification) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    if (disableCertVerification) {
      SSLContext sslContext = null;
      try {
        sslContext = SSLContext.getInstance("SSL");
        TrustManager[] trustAllCerts = new TrustManager[]{getTrustAllCertsManager()};
        sslContext.init(null, trustAllCerts, new SecureRandom());
        builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustAllCerts[0]);
        builder.hostnameVerifier(new AllHostsVerifier());
      } catch (NoSuchAlgorithmException | KeyManagementException e) {
        e.printStackTrace();
      }
    }
    return builder;
  }

  public static boolean verifyAnyHost(final String s, final SSLSession sslSession) {
    return true;
  }

  /**
   * Created once at class load and reused by every client.
   */
  private static Interceptor errorHandler = new ErrorHandlerInterceptor();

  /**
   * BODY level logs the headers and bodies of each request and response.
   */
  private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
      .setLevel(HttpLoggingInterceptor.Level.BODY);
}
