/*
 * A dialog click listener without a target that chooses between two static handlers by kind.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.creditCard.PCardRegistrationFragment;

public final class PayForParkingOrCardClickListener implements DialogInterface.OnClickListener {
  public final int kind;

  public PayForParkingOrCardClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // kind 0 goes to BasePayForParkingFragment.onParkingAlertClick; any other value goes to
    // PCardRegistrationFragment.onRegistrationDialogClick.
    switch (this.kind) {
      case 0:
        BasePayForParkingFragment.onParkingAlertClick(dialog, which);
        break;
      default:
        PCardRegistrationFragment.onRegistrationDialogClick(dialog, which);
        break;
    }
  }
}
