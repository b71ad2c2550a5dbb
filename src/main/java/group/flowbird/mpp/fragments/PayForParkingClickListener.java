/*
 * A stateless dialog click listener that passes every click to
 * BasePayForParkingFragment.onParkingDialogClick with the dialog and button index.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

public final class PayForParkingClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    BasePayForParkingFragment.onParkingDialogClick(dialog, which);
  }
}
