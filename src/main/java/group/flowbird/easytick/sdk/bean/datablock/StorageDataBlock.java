package group.flowbird.easytick.sdk.bean.datablock;

import java.util.Date;

/**
 * A data block (a ticket or a service right) as stored on the phone: its signed token (a JWT) and
 * the fields it is looked up by. startDate and endDate come from the token's nbf and exp claims.
 */
public class StorageDataBlock {
    private final String key;
    private final String id;
    private final String type;
    private final String category;
    private final String operatorId;
    private final String token;
    private final Date startDate;
    private final Date endDate;

    public StorageDataBlock(String key, String id, String type, String category, String operatorId,
                            String token, Date startDate, Date endDate) {
        this.key = key;
        this.id = id;
        this.type = type;
        this.category = category;
        this.operatorId = operatorId;
        this.token = token;
        this.startDate = startDate;
        this.endDate = endDate;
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

    public String getToken() {
        return token;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}
