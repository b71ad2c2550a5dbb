package group.flowbird.easytick.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import group.flowbird.easytick.sdk.auth.AuthStorage;
import group.flowbird.easytick.sdk.bean.datablock.StorageDataBlock;
import group.flowbird.easytick.sdk.util.DataBlockUtils;
import group.flowbird.easytick.storagemanager.StorageManager;
import group.flowbird.easytick.storagemanager.StoredObject;
import group.flowbird.easytick.storagemanager.room_database.CachedData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Facade for StorageManager for storing and manipulating application sensitive information.
 */
public class StorageApi implements AuthStorage {

	private StorageManager storage;
	private ExecutorService executor;
	private final SharedPreferences mAuthSharedPrefs;

	private StorageDataBlock[] getDataBlocksFromFuture(Future<StoredObject[]> future){
		StorageDataBlock[] dataBlocks = new StorageDataBlock[0];
		try {
			dataBlocks = storedObjectArrayToDataBlockArray(future.get());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataBlocks;
	}

	private StorageDataBlock[] storedObjectArrayToDataBlockArray(StoredObject[] storedObjects) {
		StorageDataBlock[] dataBlocks = new StorageDataBlock[storedObjects.length];
		for (int i = 0; i < storedObjects.length; i++) {
			dataBlocks[i] = DataBlockUtils.fromStoredObject(storedObjects[i]);
		}
		return dataBlocks;
	}

	private void putCachedDataInStorage(CachedData cachedData){
		storage.putCachedData(cachedData);
	}

	private void deleteFromStorage(String key){
		storage.delete(key);
	}

	private void saveTokenToPrefs(String token){
		mAuthSharedPrefs.edit().putString("auth", token).apply();
	}

	private void updateInStorage(String key, String jwt){
		storage.update(key, jwt);
	}

	public StorageApi(final Context context, StorageManager storage) {
		this.storage = storage;
		this.executor = Executors.newSingleThreadExecutor();
		mAuthSharedPrefs = context.getSharedPreferences(AUTH_STORAGE_PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Retrieves all DataBlocks stored in Room Database
	 *
	 * @return all DataBlocks stored
	 */
	public StorageDataBlock[] fetchAllDataBlocks(){
		return getDataBlocksFromFuture(executor.submit(() -> storage.fetchAll()));
	}

	/**
	 * Retrieves all valid for the current time DataBlocks stored in Room Database
	 *
	 * @param residual   Longer might be already expired
	 * @return all valid for the current time DataBlocks stored
	 */
	public StorageDataBlock[] fetchAllValidDataBlocks(int residual) {
		final Future<StoredObject[]> future = executor.submit(() -> storage.fetchAll());
		final Date now = new Date();

		StorageDataBlock[] tmpDataBlocks = getDataBlocksFromFuture(future);

		List<StorageDataBlock> validDataBlock = new ArrayList<>();
		for (StorageDataBlock dataBlock : tmpDataBlocks) {
			if (!DataBlockUtils.isValid(dataBlock, now, residual) || DataBlockUtils.isService(dataBlock)) {
				continue;
			}
			validDataBlock.add(dataBlock);
		}

		return validDataBlock.toArray(new StorageDataBlock[0]);
	}

	/**
	 * Retrieves cached response for the requested call
	 *
	 * @param key of route
	 * @return cached response
	 */
	CachedData fetchCachedData(String key) {
		Future<CachedData> future = executor.submit(() -> storage.fetchCachedData(key));
		CachedData data = null;
		try {
			data = future.get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Retrieves the desired DataBlock given its key
	 *
	 * @param key of DataBlock
	 * @return DataBlock with Key
	 */
	public StorageDataBlock fetchDataBlock(String key) {
		Future<StoredObject> future = executor.submit(() -> storage.fetch(key));
		StorageDataBlock dataBlock = null;
		try {
			final StoredObject storedObject = future.get();
			dataBlock = DataBlockUtils.fromStoredObject(storedObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataBlock;
	}

	StorageDataBlock[] fetchDataBlocksBy(@Nullable String[] types, @Nullable String[] operatorId, @Nullable String[] category) {
		return getDataBlocksFromFuture(executor.submit(() -> storage.fetchBy(types, operatorId, category)));
	}

	StorageDataBlock[] fetchDataBlocksByOperator(String operatorId) {
		return getDataBlocksFromFuture(executor.submit(() -> storage.fetchByOperatorId(operatorId)));
	}

	StorageDataBlock[] fetchDataBlocksByOperatorIdAndByType(@Nullable String operatorId, @Nullable String type) {
		return getDataBlocksFromFuture(executor.submit(() -> storage.fetchByOperatorIdAndByType(operatorId, type)));
	}

	public StorageDataBlock[] fetchDataBlocksByType(String... type) {
		return getDataBlocksFromFuture(executor.submit(() -> storage.fetchByType(type)));
	}

	private static final String AUTH_STORAGE_PREF_NAME = "auth_storage";
	private static final String AUTH_KEY = "auth";

	/**
	 * Fetches saved auth token value from preference storage
	 * @return auth token
	 */
	@Override
	public String getToken() {
		Future<String> future = executor.submit(() -> mAuthSharedPrefs.getString(AUTH_KEY, null));
		String authToken = null;
		try {
			authToken = future.get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return authToken;
	}

	/**
	 * Stores the Cached Data in RoomDB
	 * @param cachedData instance of CachedData
	 */
	void putCachedData(CachedData cachedData) {
		executor.submit(() -> {
			putCachedDataInStorage(cachedData);
		});
	}

	/**
	 * Removes all abt contents stored on room database
	 */
	protected void removeAbtDataBlocks() {
		removeAbtDataBlocks(fetchAllDataBlocks());
	}

	private void removeAbtDataBlocks(StorageDataBlock[] dataBlocks) {
		for (StorageDataBlock dataBlock : dataBlocks) {
			if (DataBlockUtils.isAbtDataBlock(dataBlock)) {
				removeDataBlock(dataBlock.getKey());
			}
		}
	}

	/**
	 * Removes all expired DataBlocks from room database.
	 *
	 * @return an empty array
	 */
	String[] removeAllExpiredDataBlocks() {
		final StorageDataBlock[] allDataBlocks = fetchAllDataBlocks();
		final Date now = new Date();

		for (StorageDataBlock dataBlock : allDataBlocks) {
			if (DataBlockUtils.isExpired(dataBlock, now)) {
				removeDataBlock(dataBlock.getKey());
			}
		}
		return new String[]{};
	}

	/**
	 * Removes the item with key
	 *
	 * @param key of item
	 */
	void removeDataBlock(String key) {
		executor.execute(() -> {
			deleteFromStorage(key);
		});
	}

	/**
	 * Stores the data to room
	 *
	 * @param dataBlock to be stored
	 * @return the record key
	 */
	String storeDataBlock(final StorageDataBlock dataBlock) {
		final Future<String> future = executor.submit(() -> {
			final String dataJson = dataBlock.getToken();
			final String key = dataBlock.getKey();
			final String id = dataBlock.getId();
			final String type = dataBlock.getType();
			final String category = dataBlock.getCategory();
			final String operatorId = dataBlock.getOperatorId();
			return storage.store(dataJson, key, id, type, category, operatorId);
		});
		String result = null;
		try {
			result = future.get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Stores the data blocks to room
	 *
	 * @param dataBlocks list of data blocks to be stored
	 */
	void storeDataBlocks(final StorageDataBlock[] dataBlocks) {
		for (StorageDataBlock dataBlock : dataBlocks) {
			storeDataBlock(dataBlock);
		}
	}

	/**
	 * Updates the table based on Key
	 *
	 * @param key of data block that is to be updated
	 * @param jwt to be updated
	 */
	public void updateDataBlock(String key, String jwt) {
		executor.execute(() -> {
			updateInStorage(key, jwt);
		});
	}

	/**
	 * Removes the DataBlock with the given key if it is expired
	 *
	 * @param key of item
	 * @return true if the DataBlock was expired and removed
	 */
	boolean removeExpiredDataBlock(String key) {
		final StorageDataBlock dataBlock = fetchDataBlock(key);
		final Date now = new Date();

		if (DataBlockUtils.isExpired(dataBlock, now)) {
			removeDataBlock(key);
			return true;
		}
		return false;
	}

	/**
	 * Removes old dataBlocks if more than maxLimit is reached
	 *
	 * @param maxLimit to clear contents from storage
	 *
	 * @return the number of removed items based on the maxlimit if applied
	 */
	protected int removeOldExpiredDataBlocks(String assetName, int maxLimit) {
		final StorageDataBlock[] allDataBlocks = fetchAllDataBlocks();
		List<String> keys = new ArrayList<>();

		int size = 0;
		if (allDataBlocks.length > maxLimit) {
			keys = DataBlockUtils.getDescSortedExpiredDataBlockIds(assetName, Arrays.asList(allDataBlocks));
			if (keys.size() > maxLimit) {
				for (String key : keys.subList(maxLimit, keys.size())) {
					removeDataBlock(key);
					size++;
				}
			}
		}
		return size;
	}

	/**
	 * Stores the auth token in SharedPref
	 * @param token auth token to be stored
	 */
	@Override
	public void saveToken(final String token) {
		executor.submit(() -> {
			saveTokenToPrefs(token);
		});
	}
}
