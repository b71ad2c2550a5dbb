/*
 * Joins fields into one byte array, writing each field as a two-byte length from
 * BytesUtils.intAsBytesArray followed by the field's bytes.
 */
package group.flowbird.easytick.presentationmanager.nfc.utils;

import timber.log.Timber;

public class TransportUtils {
    public static byte[] formatToSend(byte[][] fields) {
        byte[] toSend = new byte[0];
        for (byte[] b: fields) {
            Timber.i("formatToSend: %s %d", BytesUtils.bytesArrayToHexString(BytesUtils.intAsBytesArray(b.length, 2)), b.length);
            // Each pass copies the whole array built so far, and an empty input yields an empty
            // array. Example: fields of 3 and 5 bytes give 2+3+2+5 = 12 bytes.
            toSend = BytesUtils.concatBytesArrays(toSend, BytesUtils.intAsBytesArray(b.length, 2), b);
        }
        return toSend;
    }
}
