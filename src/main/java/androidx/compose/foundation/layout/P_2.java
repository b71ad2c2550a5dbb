/*
 * Declares one static method with an empty body, so calling it does nothing.
 */
package androidx.compose.foundation.layout;

public final class P_2 {
    public static void b() {
    }
}
