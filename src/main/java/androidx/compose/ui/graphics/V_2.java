/*
 * Casts an object to a path and discards it, and creates a symbolic link to a target with the
 * given attributes.
 */
package androidx.compose.ui.graphics;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;

public final class V_2 {
    public static void f(Object obj) {
        // Any type other than a path throws ClassCastException.
        java.nio.file.Path path = (java.nio.file.Path) obj;
    }

    public static void g(java.nio.file.Path link, java.nio.file.Path target, FileAttribute[] attributes) throws IOException {
        Files.createSymbolicLink(link, target, attributes);
    }
}
