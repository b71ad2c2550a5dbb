/*
 * Forwards a successful task result, together with a stored callback, to one of two handlers
 * chosen by an integer.
 */
package com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap;

import com.google.android.gms.tasks.OnSuccessListener;

import group.flowbird.mpp.helpers.FusedLocationManager;

import kotlin.jvm.functions.Function1;

// Shared success listener; the type selects which handler receives the result.
public final class RoadmapSuccessListener implements OnSuccessListener {
    public final int type;
    public final Function1 callback;

    public RoadmapSuccessListener(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Only 0 reaches RoadmapFragment; every other value goes to FusedLocationManager. The
        // result object is passed on uncast.
        switch (this.type) {
            case 0:
                RoadmapFragment.handleSuccess(obj, this.callback);
                return;
            default:
                FusedLocationManager.handleSuccess(obj, this.callback);
                return;
        }
    }
}
