/*
 * Static helpers for debug logging, message text and vector paths. The class also acts as a Coil
 * listener factory and a Facebook feature callback, delegating both to library statics.
 */
package app.image;

import android.util.Log;

import androidx.compose.ui.graphics.vector.PathBuilder;

import coil.EventListener;
import coil.request.ImageRequest;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

public final class ImageLoggerHelper implements EventListener.Factory, FeatureManager.Callback {

	public static void logWithCount(String prefix, int count, String tag) {
		// ("Loaded ", 3) logs "Loaded 3" at debug level under the tag.
		Log.d(tag, new StringBuilder(prefix).append(count).toString());
	}

	public static StringBuilder buildMessage(String msg1, int i, String msg2, int l, String msg3) {
		StringBuilder stringBuilder = new StringBuilder(msg1).append(i).append(msg2).append(l).append(msg3);
		return stringBuilder;
	}

	public static String concat3(String msg1, String msg2, String msg3) {
		return msg1 + msg2 + msg3;
	}

	public static void addClosedPath(PathBuilder pb, float f, float y, float f1) {
		// Draws to (f, y), then a vertical segment of length f1 from there, then closes back to
		// the subpath's start.
		pb.lineTo(f, y);
		pb.verticalLineToRelative(f1);
		pb.close();
	}

	@Override
	public EventListener create(ImageRequest request) {
		return EventListener.Factory.DefaultImpls._access$NONE$lambda_0(request);
	}

	@Override
	public void onCompleted(boolean enabled) {
		FacebookSdk.c(enabled);
	}
}
