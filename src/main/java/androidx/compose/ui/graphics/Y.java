/*
 * Reads a color space's maximum for component 0, builds a file system exception naming one file,
 * sets font variation settings on a paint, and walks a file tree.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.util.Set;

public final class Y {
    public static float a(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static FileSystemException d(String file) {
        return new FileSystemException(file);
    }

    public static void f(android.graphics.Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }

    public static void g(java.nio.file.Path path, Set options, int maxDepth, FileVisitor fileVisitor) throws IOException {
        // With maxDepth 0 only the start path is visited, a negative depth throws
        // IllegalArgumentException, and failures in the walk or visitor propagate as IOException.
        Files.walkFileTree(path, options, maxDepth, fileVisitor);
    }
}
