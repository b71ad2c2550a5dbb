/*
 * Stateless listener that passes each clicked view to Snackbars.handleClick, so one instance can
 * serve many views.
 */
package com.garlato.navitia.sdk.engine.design.component;

import android.view.View;

public final class SnackbarClickListener implements View.OnClickListener {


    public SnackbarClickListener() {
    }
    @Override
    public final void onClick(View view) {
        Snackbars.handleClick(view);
    }
}
