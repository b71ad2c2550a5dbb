package group.flowbird.easytick.presentationmanager.nfc.utils;

import java.io.ByteArrayOutputStream;

/**
 * Byte helpers of the APDU exchange.
 */
public class BytesUtils {

    /** Upper-case hex text of the bytes, e.g. {0x61, 0x2C} gives "612C". */
    public static String bytesArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Bytes of hex text, e.g. "9000" gives {0x90, 0x00}. */
    public static byte[] hexStringToBytesArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The value as size big-endian bytes, e.g. (300, 2) gives {0x01, 0x2C}. */
    public static byte[] intAsBytesArray(int value, int size) {
        byte[] bytes = new byte[size];
        for (int i = size - 1; i >= 0; i--) {
            bytes[i] = (byte) (value & 0xFF);
            value >>= 8;
        }
        return bytes;
    }

    public static byte[] concatBytesArrays(byte[]... arrays) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] array : arrays) {
            out.write(array, 0, array.length);
        }
        return out.toByteArray();
    }
}
