/*
 * A stateless dialog click listener that forwards each dialog and button index to
 * NavigationAppsDialog.onNavigationDialogClick.
 */
package group.flowbird.mpp.dialogs;

import android.content.DialogInterface;

public final class NavigationAppsClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface di, int which) {
    NavigationAppsDialog.onNavigationDialogClick(di, which);
  }
}
