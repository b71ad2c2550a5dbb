/*
 * Holds one record as read back from the store. All fields are final and have no setters, so an
 * instance never changes after it is built.
 */
package group.flowbird.easytick.storagemanager;

/**
 * One stored record: the data (a data block's token) and the fields it is looked up by.
 */
public class StoredObject {
    private final String key;
    private final String id;
    private final String type;
    private final String category;
    private final String operatorId;
    private final String data;

    /**
     * The parameters run key, id, type, category, operatorId, data. StorageManager.store takes
     * data first and then key, so passing arguments between the two in the same order would swap
     * fields.
     */
    public StoredObject(String key, String id, String type, String category, String operatorId, String data) {
        this.key = key;
        this.id = id;
        this.type = type;
        this.category = category;
        this.operatorId = operatorId;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getData() {
        return data;
    }
}
