/*
 * Maps an inspector attribute to an int property, and sets a render node's Y translation and
 * ambient shadow color.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public final class u_2 {
    public static int a(PropertyMapper propertyMapper, int attributeId) {
        // The returned id is what later reads of this property use.
        return propertyMapper.mapInt("iconPadding", attributeId);
    }

    public static void e(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }

    public static void f(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }
}
