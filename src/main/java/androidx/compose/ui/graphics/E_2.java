/*
 * Writes a byte array to a path with the given open options, and passes any I/O failure up as
 * IOException.
 */
package androidx.compose.ui.graphics;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;

public final class E_2 {
    public static void f(java.nio.file.Path path, byte[] bytes, OpenOption[] options) throws IOException {
        Files.write(path, bytes, options);
    }
}
