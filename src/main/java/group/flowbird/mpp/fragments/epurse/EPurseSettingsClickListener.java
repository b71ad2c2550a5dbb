/*
 * Passes a view click, along with a stored Function1 callback, to one of two static handlers
 * picked by the type integer. The callback is only forwarded here, never invoked.
 */
package group.flowbird.mpp.fragments.epurse;

import android.view.View;

import group.flowbird.transit.customview.ParameterOpenView;

import kotlin.jvm.functions.Function1;

// Shared click listener; the type selects which view handles the click.
public final class EPurseSettingsClickListener implements View.OnClickListener {
    public final int type;
    public final Function1 callback;

    /**
     * Arguments come callback first and type second, the reverse of the field order.
     */
    public EPurseSettingsClickListener(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Function1 callback = this.callback;
        // Type 0 reaches EPurseSettingsHelper.onSettingClick; any other value reaches
        // ParameterOpenView.onOpenClick.
        switch (type) {
            case 0:
                EPurseSettingsHelper.onSettingClick(view, callback);
                return;
            default:
                ParameterOpenView.onOpenClick(view, callback);
                return;
        }
    }
}
