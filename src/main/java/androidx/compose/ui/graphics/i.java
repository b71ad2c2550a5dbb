/*
 * Builds touch delegate info for accessibility from a map; an empty map throws
 * IllegalArgumentException.
 */
package androidx.compose.ui.graphics;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public final class i {
    public static AccessibilityNodeInfo.TouchDelegateInfo c(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }
}
