/*
 * Reads the JourneysRequest parcelable stored under a fixed argument key. The class-typed
 * getParcelable overload needs API 33 and returns null when the key is absent.
 */
package app.callbacks2;

import android.os.Bundle;

import com.garlato.navitia.sdk.ui.journey.core.JourneysRequest;

public final class JourneysRequestBundleReader {

    public static Object readJourneysRequest(Bundle bundle) {
        return bundle.getParcelable("journey:arg:JourneysRequest", JourneysRequest.class);
    }
}
