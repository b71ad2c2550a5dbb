/*
 * Declares the record store. Records go in through store with their lookup fields and come back as
 * StoredObject: by key, all together, or filtered by type, operator id and category. Cached
 * answers have their own pair, putCachedData and fetchCachedData.
 */
package group.flowbird.easytick.storagemanager;

import group.flowbird.easytick.storagemanager.room_database.CachedData;

/**
 * The store behind StorageApi: data blocks and cached answers.
 */
public interface StorageManager {
    String store(String data, String key, String id, String type, String category, String operatorId);

    void update(String key, String data);

    void delete(String key);

    StoredObject fetch(String key);

    StoredObject[] fetchAll();

    StoredObject[] fetchBy(String[] types, String[] operatorIds, String[] categories);

    StoredObject[] fetchByOperatorId(String operatorId);

    StoredObject[] fetchByOperatorIdAndByType(String operatorId, String type);

    StoredObject[] fetchByType(String... types);

    void putCachedData(CachedData cachedData);

    CachedData fetchCachedData(String key);
}
