/*
 * Forwards dialog button clicks by kind to either a login fragment handler or the direct debit
 * account handler. The handler receives the stored target as well as the dialog and button index.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.directDebit.DirectDebitAccountFragment;

import kotlin.jvm.functions.Function0;

/**
 * Dialog click listener for LoginFragment and DirectDebitAccountFragment dialogs
 */
public final class LoginDirectDebitDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    /**
     * A Function0 for kind 0, which the login handler receives, and a DirectDebitAccountFragment
     * for any other kind. The cast is made only when a button is pressed.
     */
    public final Object target;

    public LoginDirectDebitDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                LoginFragment.onDialogClickInvoke((Function0) this.target, dialogInterface, which);
                return;
            default:
                DirectDebitAccountFragment.onAccountDialogClick((DirectDebitAccountFragment) this.target, dialogInterface, which);
                return;
        }
    }
}
