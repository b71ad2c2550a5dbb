/*
 * Creates a new, empty resource loader on each call to b.
 */
package androidx.compose.foundation.layout;

import android.content.res.loader.ResourcesLoader;

public final class O_2 {
    public static ResourcesLoader b() {
        return new ResourcesLoader();
    }
}
