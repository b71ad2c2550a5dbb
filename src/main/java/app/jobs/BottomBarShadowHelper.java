package app.jobs;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarShadowHelper {
  /**
   * Only the spot shadow is cleared; the ambient color stays as set.
   */
  public static void clearSpotShadow(BottomAppBar bar) {
    bar.setOutlineSpotShadowColor(0); // transparent
  }
}
