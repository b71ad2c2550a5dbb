package group.flowbird.easytick.sdk.util;

import android.util.Base64;

import group.flowbird.easytick.sdk.bean.datablock.StorageDataBlock;
import group.flowbird.easytick.storagemanager.StoredObject;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads the validity of stored data blocks from their tokens.
 */
public class DataBlockUtils {
    private static final String TYPE_SERVICE = "SERVICE";
    private static final String TYPE_ABT = "ABT";

    /**
     * The data block of a stored record; its start and end are the token's nbf and exp claims
     * (seconds), absent when the token has none or can't be read.
     */
    public static StorageDataBlock fromStoredObject(StoredObject storedObject) {
        if (storedObject == null) return null;
        Date start = null;
        Date end = null;
        try {
            String[] parts = storedObject.getData().split("\\.");
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8));
            if (claims.has("nbf")) start = new Date(claims.getLong("nbf") * 1000L);
            if (claims.has("exp")) end = new Date(claims.getLong("exp") * 1000L);
        } catch (Exception ignored) {
            // A token that is no JWT has no dates
        }
        return new StorageDataBlock(storedObject.getKey(), storedObject.getId(), storedObject.getType(),
                storedObject.getCategory(), storedObject.getOperatorId(), storedObject.getData(), start, end);
    }

    /**
     * Started and not ended at now, an end up to residual seconds in the past still counting.
     */
    public static boolean isValid(StorageDataBlock dataBlock, Date now, int residual) {
        Date start = dataBlock.getStartDate();
        Date end = dataBlock.getEndDate();
        return (start == null || !start.after(now))
                && (end == null || end.getTime() + residual * 1000L > now.getTime());
    }

    public static boolean isExpired(StorageDataBlock dataBlock, Date now) {
        return dataBlock != null && dataBlock.getEndDate() != null && dataBlock.getEndDate().before(now);
    }

    public static boolean isService(StorageDataBlock dataBlock) {
        return TYPE_SERVICE.equals(dataBlock.getType());
    }

    public static boolean isAbtDataBlock(StorageDataBlock dataBlock) {
        return TYPE_ABT.equals(dataBlock.getType());
    }

    /**
     * Keys of the expired data blocks of type assetName, the latest ended first.
     */
    public static List<String> getDescSortedExpiredDataBlockIds(String assetName, List<StorageDataBlock> dataBlocks) {
        Date now = new Date();
        List<StorageDataBlock> expired = new ArrayList<>();
        for (StorageDataBlock dataBlock : dataBlocks) {
            if (isExpired(dataBlock, now) && (assetName == null || assetName.equals(dataBlock.getType()))) {
                expired.add(dataBlock);
            }
        }
        expired.sort((a, b) -> b.getEndDate().compareTo(a.getEndDate()));
        List<String> keys = new ArrayList<>();
        for (StorageDataBlock dataBlock : expired) {
            keys.add(dataBlock.getKey());
        }
        return keys;
    }
}
