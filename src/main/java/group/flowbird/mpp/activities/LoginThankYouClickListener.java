/*
 * Sends a dialog button click, with a stored text and target, to the login handler when kind is 0
 * and to the thank-you fragment handler for any other kind.
 */
package group.flowbird.mpp.activities;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.thank_you.BaseThankYouFragment;

public final class LoginThankYouClickListener implements DialogInterface.OnClickListener {

    /** Selects which handler onClick dispatches to. */
    public final int kind;
    public final Object target;
    public final String text;

    /**
     * The parameter order here (kind, text, target) differs from the field order and from the
     * handler calls, which take target before text.
     */
    public LoginThankYouClickListener(int kind, String text, Object target) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                LoginActivity.onLoginDialogClick((LoginActivity) this.target, this.text, dialogInterface, which);
                return;
            default:
                BaseThankYouFragment.onThankYouDialogClick((BaseThankYouFragment) this.target, this.text, dialogInterface, which);
                return;
        }
    }
}
