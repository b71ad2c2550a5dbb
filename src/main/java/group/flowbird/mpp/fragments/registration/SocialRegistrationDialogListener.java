/*
 * Dialog click listener that passes every click, with its dialog and button index, to
 * AbstractSocialRegistrationFragment.onSocialDialogClick.
 */
package group.flowbird.mpp.fragments.registration;

import android.content.DialogInterface;

public final class SocialRegistrationDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AbstractSocialRegistrationFragment.onSocialDialogClick(dialogInterface, which);
    }
}
