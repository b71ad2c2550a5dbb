/*
 * Sets the light status bar appearance and reads the process exit history.
 */
package app.window;

import android.app.ActivityManager;
import android.view.WindowInsetsController;

import java.util.List;

public final class WindowSystemHelper {
  @SuppressWarnings({"AndroidApiChecker"})
  public static void setLightStatusBar(WindowInsetsController windowInsetsController) {
    // The value and the mask both hold the flag, so only that flag turns on.
    windowInsetsController.setSystemBarsAppearance(
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }

  @SuppressWarnings({"AndroidApiChecker"})
  public static List getExitReasons(ActivityManager manager) {
    // Null means the caller's own package, and pid 0 with maxNum 0 requests every recorded reason.
    return manager.getHistoricalProcessExitReasons(null, 0, 0);
  }
}
