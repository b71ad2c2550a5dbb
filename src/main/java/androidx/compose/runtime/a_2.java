/*
 * Orders two objects by casting each to g and delegating to ComposerKt.a.
 */
package androidx.compose.runtime;

import java.util.Comparator;

public final class a_2 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComposerKt.a((g) first, (g) second);
    }
}
