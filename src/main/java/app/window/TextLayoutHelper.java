/*
 * Toggles whether a static text layout uses line spacing from fallback fonts.
 */
package app.window;

import android.text.StaticLayout;

public final class TextLayoutHelper {

  public static void setFallbackLineSpacing(
      StaticLayout.Builder builder, boolean includeFallbackLineSpacing) {
    builder.setUseLineSpacingFromFallbacks(includeFallbackLineSpacing);
  }
}
