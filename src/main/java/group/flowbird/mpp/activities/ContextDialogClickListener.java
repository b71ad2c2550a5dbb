/*
 * Forwards a dialog button click with a stored context and text to one of two static handlers.
 * Which handler runs depends only on the constructor used, since each constructor sets kind
 * itself.
 */
package group.flowbird.mpp.activities;

import android.content.Context;
import android.content.DialogInterface;

public final class ContextDialogClickListener implements DialogInterface.OnClickListener {

    /** Selects which handler onClick dispatches to. */
    public final int kind;
    public final Context context;
    public final String text;

    public ContextDialogClickListener(Context context, String text) {
        this.kind = 0;
        this.context = context;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                AlertDialogActivity.onContextDialogClick(this.context, this.text, dialogInterface, which);
                return;
            default:
                SplashActivity.onMessageDialogClick(this.text, (SplashActivity) this.context, dialogInterface, which);
                return;
        }
    }

    /**
     * Sets kind 1, so onClick calls the splash handler and casts context back to SplashActivity.
     * The other constructor sets kind 0 and accepts any Context.
     */
    public ContextDialogClickListener(String text, SplashActivity splashActivity) {
        this.kind = 1;
        this.text = text;
        this.context = splashActivity;
    }
}
