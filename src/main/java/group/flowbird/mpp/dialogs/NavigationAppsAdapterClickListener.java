/*
 * A stateless dialog click listener that passes every click straight to the static
 * onAdapterDialogClick of NavigationAppsDialog.NavigationAppsAdapter.
 */
package group.flowbird.mpp.dialogs;

import android.content.DialogInterface;

public final class NavigationAppsAdapterClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface di, int which) {
    NavigationAppsDialog.NavigationAppsAdapter.onAdapterDialogClick(di, which);
  }
}
