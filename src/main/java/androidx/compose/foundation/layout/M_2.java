/*
 * Builds a resource provider from a resource table that is read through a file descriptor.
 */
package androidx.compose.foundation.layout;

import android.content.res.loader.ResourcesProvider;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class M_2 {
    public static ResourcesProvider b(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        ResourcesProvider loadFromTable;
        // The null second argument gives the provider no asset source, and a table that cannot be
        // loaded surfaces as the declared IOException.
        loadFromTable = ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
        return loadFromTable;
    }
}
