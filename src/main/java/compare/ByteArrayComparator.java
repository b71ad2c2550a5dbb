/*
 * Compares two values as byte arrays by casting both arguments to byte[] and returning the result
 * of a helper comparison.
 */
package compare;

import androidx.compose.ui.text.googlefonts.FontProviderHelperKt;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return FontProviderHelperKt.a((byte[]) first, (byte[]) second);
    }
}
