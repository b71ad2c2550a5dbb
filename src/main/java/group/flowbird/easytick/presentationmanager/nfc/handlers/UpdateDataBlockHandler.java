/*
 * Collects commands with instruction 0xDC into the shared buffer chunk by chunk. On the chunk
 * whose P1 is 0x02, it parses the assembled bytes as an ID with a one-byte length prefix, followed
 * by a JWT with a two-byte length prefix, and hands both strings to the manager. Each accepted
 * chunk gets status 9000. A missing chunk, overflow or bad length clears the buffer and replies
 * 6400, so the sequence must start again. Parsing rewinds to index 0, so a sequence must begin
 * with the buffer at position 0.
 */
package group.flowbird.easytick.presentationmanager.nfc.handlers;

import group.flowbird.easytick.presentationmanager.nfc.apdu.ApduHandler;
import group.flowbird.easytick.presentationmanager.nfc.apdu.ApduHandlerManager;
import group.flowbird.easytick.presentationmanager.nfc.apdu.CommandApdu;
import group.flowbird.easytick.presentationmanager.nfc.apdu.ResponseApdu;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import timber.log.Timber;

public class UpdateDataBlockHandler extends ApduHandler{

    public UpdateDataBlockHandler(ApduHandlerManager apduHandlerManager) {
        super(apduHandlerManager);
    }

    private boolean isLast(CommandApdu commandApdu) {
        // Any other P1 marks an intermediate chunk.
        return (commandApdu.getP1() & 0xFF) == 0x02;
    }

    /**
     * Reads a big-endian unsigned length spread over lengthBytes bytes, then that many bytes. It
     * returns null if the prefix or the body would run past the limit. Example: prefix 00 05 with
     * lengthBytes 2 gives length 5.
     */
    private static byte[] readField(ByteBuffer buffer, int lengthBytes) {
        if (buffer.remaining() < lengthBytes) {
            return null;
        }
        int length = 0;
        for (int i = 0; i < lengthBytes; i++) {
            length = (length << 8) | (buffer.get() & 0xFF);
        }
        if (length > buffer.remaining()) {
            return null;
        }
        byte[] field = new byte[length];
        buffer.get(field, 0, length);
        return field;
    }

    @Override
    public void handleApdu(CommandApdu commandApdu, ByteBuffer byteBuffer) {
        if ((commandApdu.getIns() & 0xFF) == 0xDC) {
            byte[] chunk = commandApdu.getData();
            // Checking before put avoids BufferOverflowException. Clearing discards any partly
            // assembled sequence.
            if (chunk == null || chunk.length > byteBuffer.remaining()) {
                ((Buffer) byteBuffer).clear();
                apduHandlerManager.setResponse(new ResponseApdu("6400"));
                return;
            }
            byteBuffer.put(chunk); //Appending data to our buffer.
            if (isLast(commandApdu)) {
                // The position after the last put is the total assembled length. Using it as the
                // limit stops parsing from reading stale bytes beyond it.
                int end = byteBuffer.position();
                ((Buffer) byteBuffer).rewind();
                ((Buffer) byteBuffer).limit(end);

                // One length byte, then the ID
                byte[] id = readField(byteBuffer, 1);
                // Two length bytes, then the JWT
                byte[] jwt = id != null ? readField(byteBuffer, 2) : null;
                // Any bytes after the JWT are ignored.
                if (id == null || jwt == null) {
                    ((Buffer) byteBuffer).clear();
                    apduHandlerManager.setResponse(new ResponseApdu("6400"));
                    return;
                }

                // Both fields are decoded with the platform default charset.
                String ids = new String(id);
                Timber.i("ID: %s", ids);

                String jwts = new String(jwt);
                // Only the JWT's length is logged, not its content.
                Timber.i("JWT length: %d", jwts.length());

                apduHandlerManager.updateDataBlock(ids, jwts);

                ((Buffer) byteBuffer).clear();
            }
            // Reached both for an intermediate chunk and for a final chunk that parsed
            // successfully.
            apduHandlerManager.setResponse(new ResponseApdu("9000"));
        } else if (next != null) {
            next.handleApdu(commandApdu, byteBuffer);
        } else {
            apduHandlerManager.setResponse(new ResponseApdu("6400"));
        }
    }
}
