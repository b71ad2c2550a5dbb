/*
 * Reads the bike journey type stored under a fixed key in an argument bundle, returning null when
 * the key is absent.
 */
package com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap;

import android.os.Bundle;

import com.garlato.navitia.sdk.ui.journey.core.util.BikeJourneyType;

import java.io.Serializable;

public final class BikeJourneyArgs {
    public static Serializable getBikeJourneyType(Bundle bundle) {
        return bundle.getSerializable("journey:arg:bikeJourneyType", BikeJourneyType.class);
    }
}
