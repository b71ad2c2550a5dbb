/*
 * Reads the JourneyType stored under a fixed argument key. The class-typed getSerializable
 * overload needs API 33 and returns null when the key is absent.
 */
package app.listeners;

import android.os.Bundle;

import com.garlato.navitia.sdk.ui.journey.core.util.JourneyType;

import java.io.Serializable;

public final class JourneyTypeBundleReader {

    public static Serializable readJourneyType(Bundle bundle) {
        return bundle.getSerializable("journey:arg:journeyTab", JourneyType.class);
    }
}
