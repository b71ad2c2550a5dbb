package group.flowbird.easytick.presentationmanager.nfc.apdu;

import group.flowbird.easytick.presentationmanager.nfc.utils.BytesUtils;

/**
 * The answer to a command: the data, then the two status bytes (e.g. "9000" for success).
 */
public class ResponseApdu {
    private final byte[] data;
    private final String status;

    public ResponseApdu(byte[] data, String status) {
        this.data = data;
        this.status = status;
    }

    public ResponseApdu(String status) {
        this(new byte[0], status);
    }

    public byte[] getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public byte[] toBytes() {
        return BytesUtils.concatBytesArrays(data, BytesUtils.hexStringToBytesArray(status));
    }
}
