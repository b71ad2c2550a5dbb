/*
 * Wraps two newer platform calls: setting a render node's spot shadow color and turning on TLS
 * session tickets for an SSL socket.
 */
package app.render;

import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class RenderSslHelper {
  @SuppressWarnings("AndroidApiChecker")
  public static void applySpotShadowColor(RenderNode renderNode, int colorArgb) {
    renderNode.setSpotShadowColor(colorArgb);
  }

  @SuppressWarnings("AndroidApiChecker")
  public static void enableSessionTickets(SSLSocket socket) {
    SSLSockets.setUseSessionTickets(socket, true);
  }
}
