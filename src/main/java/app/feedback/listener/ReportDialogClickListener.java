/*
 * Turns a dialog button click into StartReportDialog.onStartReportClick, passing the dialog and
 * action captured at construction. The clicked DialogInterface and the button index are ignored,
 * so every button wired to this listener acts the same.
 */
package app.feedback.listener;

import android.content.DialogInterface;

import group.flowbird.mobile.feedback.sdk.client.dialog.StartReportDialog;
import group.flowbird.mobile.feedback.sdk.util.lambda.ReturnLambda;

public final class ReportDialogClickListener implements DialogInterface.OnClickListener {
    public final StartReportDialog dialog;
    public final ReturnLambda action;

    public ReportDialogClickListener(StartReportDialog dialog, ReturnLambda action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StartReportDialog.onStartReportClick(dialog, action);
    }
}
