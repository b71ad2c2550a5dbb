package group.flowbird.easytick.storagemanager;

import android.content.Context;

/**
 * Makes the store of the chosen kind.
 */
public class StorageManagerFactory {

    public enum StorageType {
        DATABASE
    }

    public static StorageManager create(Context context, StorageType type) {
        return new DatabaseStorageManager(context);
    }
}
