/*
 * Hostname verifier that hands each host name and session to ServiceGenerator.verifyAnyHost and
 * returns its answer.
 */
package group.flowbird.easytick.sdk;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class AllHostsVerifier implements HostnameVerifier {
  @Override
  public final boolean verify(final String s, final SSLSession sslSession) {
    return ServiceGenerator.verifyAnyHost(s, sslSession);
  }
}
