/*
 * Wraps newer platform APIs for opening a URI as an image asset and for building WindowInsets.
 * setCutout expects a builder obtained from newInsetsBuilder.
 */
package app.insets;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.io.FileNotFoundException;

public final class InsetsHelper {
  @SuppressWarnings("AndroidApiChecker")
  public static AssetFileDescriptor openImageAsset(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
    return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
  }

  @SuppressWarnings("AndroidApiChecker")
  public static void setCutout(WindowInsets.Builder builder, DisplayCutout cutout) {
    builder.setDisplayCutout(cutout);
  }

  @SuppressWarnings("AndroidApiChecker")
  public static WindowInsets.Builder newInsetsBuilder() {
    return new WindowInsets.Builder();
  }
}
