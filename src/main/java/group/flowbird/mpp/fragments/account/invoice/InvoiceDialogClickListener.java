/*
 * Forwards a dialog button click to one of three static handlers, chosen by the mode set at
 * construction. The stored target is cast to the type that handler needs and passed with the
 * dialog and the pressed button index.
 */
package group.flowbird.mpp.fragments.account.invoice;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.directDebit.AddDirectDebitFragment;
import group.flowbird.mpp.parking.presentation.ParkingBehaviourKt;

import kotlin.jvm.functions.Function0;

public final class InvoiceDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;

    public InvoiceDialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Object obj = this.target;
        // Mode 0 needs an InvoiceAnnotationFragment and mode 1 an AddDirectDebitFragment. Every
        // other mode treats the target as a Kotlin Function0 passed to ParkingBehaviourKt. A wrong
        // pairing throws ClassCastException on click.
        switch (mode) {
            case 0:
                InvoiceAnnotationFragment.onDialogButtonClick((InvoiceAnnotationFragment) obj, dialogInterface, which);
                return;
            case 1:
                AddDirectDebitFragment.onDialogButtonClick((AddDirectDebitFragment) obj, dialogInterface, which);
                return;
            default:
                ParkingBehaviourKt.onDialogButtonClick((Function0) obj, dialogInterface, which);
                return;
        }
    }
}
