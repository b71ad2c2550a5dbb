/*
 * Dialog click listener that passes every click, with its dialog and button index, to a static
 * handler in BasePaymentTypeListFragment$onViewCreated$2$1.
 */
package group.flowbird.mpp.fragments.payment;

import android.content.DialogInterface;

public final class ViewCreatedDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        BasePaymentTypeListFragment$onViewCreated$2$1.onDialogClick(dialogInterface, which);
    }
}
