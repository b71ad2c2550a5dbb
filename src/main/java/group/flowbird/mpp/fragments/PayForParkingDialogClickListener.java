/*
 * A dialog click listener holding one untyped target and dispatching each click by kind.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import group.flowbird.transit.fragment.dialog.ConfirmationPopup;

import kotlin.jvm.functions.Function1;

public final class PayForParkingDialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object target;

  public PayForParkingDialogClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // kind 0 treats target as a BasePayForParkingFragment. Every other kind treats it as a Kotlin
    // Function1 handed to ConfirmationPopup.onConfirmClick, so for those kinds the target need not
    // be a fragment.
    switch (this.kind) {
      case 0:
        BasePayForParkingFragment.onPayForParkingDialogClick((BasePayForParkingFragment) this.target, dialog, which);
        break;
      default:
        ConfirmationPopup.onConfirmClick((Function1) this.target, dialog, which);
        break;
    }
  }
}
