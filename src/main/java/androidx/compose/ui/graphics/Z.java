/*
 * Turns on detection of unbuffered I/O in a thread policy builder; d has an empty body.
 */
package androidx.compose.ui.graphics;

import android.os.StrictMode;

public final class Z {
    public static void d() {
    }

    public static void e(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
