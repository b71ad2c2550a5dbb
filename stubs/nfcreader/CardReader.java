// Stand-in for an NFC card reader (a validator at a gate or on a bus), a device that can't be had
// here: it sends the phone the commands a reader sends and returns what the phone answers. The
// phone side is the app's ApduHandlerManager, reached as a reader reaches the phone's card service.
package nfcreader;

import group.flowbird.easytick.presentationmanager.nfc.apdu.ApduHandlerManager;
import group.flowbird.easytick.presentationmanager.nfc.utils.BytesUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class CardReader {
    private final ApduHandlerManager card;

    public CardReader(ApduHandlerManager card) {
        this.card = card;
    }

    /** Reads all valid data blocks: B2 with P1 02, then GET RESPONSE while the card says 61xx. */
    public byte[] readAllDataBlocks() {
        return readAll(new byte[]{0x00, (byte) 0xB2, 0x02, 0x00});
    }

    /** Reads the data blocks of one type: B2 with P1 04 and the type as data. */
    public byte[] readDataBlocksOfType(String type) {
        byte[] data = type.getBytes(StandardCharsets.UTF_8);
        return readAll(BytesUtils.concatBytesArrays(new byte[]{0x00, (byte) 0xB2, 0x04, 0x00, (byte) data.length}, data));
    }

    /**
     * Writes a new token for the data block id: 1 length byte and the id, 2 length bytes and the
     * token, sent in DC commands of at most 200 bytes, the last with P1 02. Returns the last status.
     */
    public String updateDataBlock(String id, String jwt) {
        byte[] idBytes = id.getBytes(StandardCharsets.UTF_8);
        byte[] jwtBytes = jwt.getBytes(StandardCharsets.UTF_8);
        byte[] message = BytesUtils.concatBytesArrays(BytesUtils.intAsBytesArray(idBytes.length, 1), idBytes,
                BytesUtils.intAsBytesArray(jwtBytes.length, 2), jwtBytes);
        String status = null;
        for (int from = 0; from < message.length; from += 200) {
            byte[] chunk = Arrays.copyOfRange(message, from, Math.min(from + 200, message.length));
            byte p1 = from + 200 >= message.length ? (byte) 0x02 : (byte) 0x01;
            byte[] answer = card.processCommandApdu(BytesUtils.concatBytesArrays(
                    new byte[]{0x00, (byte) 0xDC, p1, 0x00, (byte) chunk.length}, chunk));
            status = status(answer);
        }
        return status;
    }

    private byte[] readAll(byte[] command) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] answer = card.processCommandApdu(command);
        while (true) {
            out.write(answer, 0, answer.length - 2);
            if (!status(answer).startsWith("61")) break;
            answer = card.processCommandApdu(new byte[]{0x00, (byte) 0xC0, 0x00, 0x00});
        }
        return out.toByteArray();
    }

    private static String status(byte[] answer) {
        return BytesUtils.bytesArrayToHexString(Arrays.copyOfRange(answer, answer.length - 2, answer.length));
    }
}
