/*
 * Sends focus changes to one of two static handlers, picked by kind. Each handler gets the stored
 * edit text, the view whose focus changed and the new focus flag.
 */
package com.garlato.navitia.sdk.engine.design.component;

import android.view.View;

import group.flowbird.mpp.translation.model.BaseAppCompatEditText;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final View target;

    public FocusChangeListener(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                ClearableEditText.handleFocusChange((ClearableEditText) target, view, hasFocus);
                break;
            // Any kind other than 0 targets BaseAppCompatEditText, so target must be of that
            // class.
            default:
                BaseAppCompatEditText.handleFocusChange((BaseAppCompatEditText) target, view, hasFocus);
                break;
        }
    }
}
