/*
 * Bundles an AlertDialogActivity, an int and a Runnable so that AlertDialogActivity.runAction
 * receives all three when this Runnable runs, on whatever thread it is posted to.
 */
package group.flowbird.mpp.activities;

public final class AlertDialogRunnable implements Runnable {
    public final AlertDialogActivity activity;
    public final int value;
    public final Runnable action;

    public AlertDialogRunnable(AlertDialogActivity alertDialogActivity, int value, Runnable runnable) {
        this.activity = alertDialogActivity;
        this.value = value;
        this.action = runnable;
    }

    @Override
    public final void run() {
        AlertDialogActivity.runAction(this.activity, this.value, this.action);
    }
}
