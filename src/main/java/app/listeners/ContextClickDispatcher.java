/*
 * Click listener holding a target and one extra object, which it forwards with the clicked view to
 * one of two static handlers selected by mode.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.guidance.GuidanceFragment;

import group.flowbird.mpp.db.HKPos;
import group.flowbird.mpp.fragments.ParkingMapFragment;

public final class ContextClickDispatcher implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object extra;

    public ContextClickDispatcher(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 needs a guidance fragment and a FloatingActionButton. Any other value treats
        // target as a Context and extra as an HKPos.
        switch (mode) {
            case 0:
                GuidanceFragment.i((GuidanceFragment) target, (FloatingActionButton) extra, v);
                break;
            default:
                ParkingMapFragment.onNavigateClick((Context) target, (HKPos) extra, v);
                break;
        }
    }
}
