package app.window;

import android.view.WindowInsetsController;

public final class WindowBarHelper {
  @SuppressWarnings({"AndroidApiChecker"})
  public static void clearLightStatusBar(WindowInsetsController windowInsetsController) {
    // Value 0 under the mask clears just that flag; other appearance bits stay.
    windowInsetsController.setSystemBarsAppearance(
        0,
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }
}
