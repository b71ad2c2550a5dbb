/*
 * Reads the JourneysRequest parcelable stored under the journey request key from a Bundle,
 * returning null when the key is absent.
 */
package app.args;

import android.os.Bundle;

import com.garlato.navitia.sdk.ui.journey.core.JourneysRequest;

public final class JourneysRequestArgs {
    public static Object getJourneysRequest(Bundle bundle) {
        return bundle.getParcelable("journey:arg:journeysRequest", JourneysRequest.class);
    }
}
