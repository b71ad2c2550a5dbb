/*
 * Forwards each completed Graph API response unchanged to ViewIndexer.Companion.a and keeps no
 * state, so one instance can serve many requests.
 */
package R;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.codeless.ViewIndexer;

public final class ViewIndexerCallback implements GraphRequest.Callback {
    @Override
    public final void onCompleted(GraphResponse response) {
        ViewIndexer.Companion.a(response);
    }
}
