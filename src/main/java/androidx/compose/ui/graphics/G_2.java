/*
 * Declares one static method with an empty body, so calling it does nothing.
 */
package androidx.compose.ui.graphics;

public final class G_2 {
    public static void f() {
    }
}
