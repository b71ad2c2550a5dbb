/*
 * Platform and file-system wrappers: building a missing-source exception, setting POSIX
 * permissions, creating typefaces from assets, making a default-importance notification channel
 * and allocating bitmaps with a chosen color space. The channel id here is the one
 * NotificationTypefaceHelper.getFallbackChannel looks up, so a channel created here is the one
 * that lookup finds.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Typeface;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.HashSet;

public final class FallbackChannelHelper {
  public static NoSuchFileException newSourceNotFound(String file, String other) {
    return new NoSuchFileException(file, other, "The source file doesn't exist.");
  }

  @SuppressWarnings("AndroidApiChecker")
  public static void setPosixPermissions(Path self, HashSet perms)
      throws IOException {
    // Files throws UnsupportedOperationException on file systems that lack a POSIX attribute view.
    Files.setPosixFilePermissions(self, perms);
  }

  public static Typeface.Builder newAssetTypefaceBuilder(
      AssetManager assetManager, String assetPath) {
    return new Typeface.Builder(assetManager, assetPath);
  }

  public static NotificationChannel createFallbackChannel(String channelName) {
    return new NotificationChannel(
        "fcm_fallback_notification_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT);
  }

  public static Bitmap createBitmapWithSpace(
      int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
    return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
  }
}
