/*
 * Hands each completed Graph API response straight to AppEventsCAPIManager.a and keeps no state of
 * its own.
 */
package app.graph.callback;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager;

public final class CapiResponseCallback implements GraphRequest.Callback {
    @Override
    public final void onCompleted(GraphResponse response) {
        AppEventsCAPIManager.a(response);
    }
}
