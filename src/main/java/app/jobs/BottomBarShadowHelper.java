/*
 * Hides a bottom app bar's spot shadow by making its color fully transparent.
 */
package app.jobs;

import android.graphics.Color;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarShadowHelper {
  public static void clearSpotShadow(BottomAppBar bar) {
    bar.setOutlineSpotShadowColor(Color.TRANSPARENT);
  }
}
