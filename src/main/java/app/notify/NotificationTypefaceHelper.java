/*
 * Small wrappers for file-deletion errors, configuration and bitmap-decoding fields, file
 * typefaces and the fallback notification channel. The fallback lookup uses the same id that
 * FallbackChannelHelper.createFallbackChannel assigns. It returns null until a channel with that
 * id exists in the manager.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Typeface;

import java.io.File;
import java.nio.file.FileSystemException;

public final class NotificationTypefaceHelper {
  public static FileSystemException newDeleteFailure() {
    return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
  }

  public static void setColorMode(Configuration configuration, int newColorMode) {
    // Replaces the whole colorMode field, so any wide-gamut or HDR bits missing from newColorMode
    // are cleared.
    configuration.colorMode = newColorMode;
  }

  public static void setPreferredColorSpace(
          BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
    options.inPreferredColorSpace = inPreferredColorSpace;
  }

  public static Typeface.Builder newTypefaceBuilder(File file) {
    return new Typeface.Builder(file);
  }

  public static NotificationChannel getFallbackChannel(NotificationManager manager) {
    return manager.getNotificationChannel("fcm_fallback_notification_channel");
  }
}
