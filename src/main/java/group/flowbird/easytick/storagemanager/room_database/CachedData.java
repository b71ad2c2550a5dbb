package group.flowbird.easytick.storagemanager.room_database;

/**
 * A cached answer of one back-end route, kept under the route's key with the time it was stored.
 */
public class CachedData {
    private final String key;
    private final String data;
    private final long timestamp;

    public CachedData(String key, String data, long timestamp) {
        this.key = key;
        this.data = data;
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public String getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
