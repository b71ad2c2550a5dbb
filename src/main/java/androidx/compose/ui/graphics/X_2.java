/*
 * Reads a color space's minimum for component 0 and walks a file tree one level deep; the two
 * other static methods have empty bodies.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.util.Set;

public final class X_2 {
    public static float a(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }

    public static void e() {
    }

    public static void f(java.nio.file.Path path, Set options, FileVisitor fileVisitor) {
        try {
            // Depth 1 visits the start path and its direct entries only, not deeper descendants.
            Files.walkFileTree(path, options, 1, fileVisitor);
        } catch (Throwable e) {
            // Any throwable, checked or not, leaves unchanged through rethrowUnchecked, so f need
            // not declare IOException.
            throw rethrowUnchecked(e);
        }
    }

    public static void h() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is, and
        // the RuntimeException return type lets callers write throw.
        throw (T) th;
    }
}
