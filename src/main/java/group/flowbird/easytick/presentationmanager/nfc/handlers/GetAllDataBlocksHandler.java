/*
 * One link in a chain of APDU handlers. It answers commands with instruction 0xB2 and P1 0x02,
 * which returns all valid data blocks, or P1 0x04, which returns blocks of the type named in the
 * command data. Any other command goes to the next handler, or gets status 6400 when there is
 * none. Replies of up to 256 bytes go out whole with status 9000. Longer replies are copied into
 * the shared buffer, and only the first 256 bytes are sent, with a 61xx status.
 */
package group.flowbird.easytick.presentationmanager.nfc.handlers;

import group.flowbird.easytick.presentationmanager.nfc.apdu.ApduHandler;
import group.flowbird.easytick.presentationmanager.nfc.apdu.ApduHandlerManager;
import group.flowbird.easytick.presentationmanager.nfc.apdu.CommandApdu;
import group.flowbird.easytick.presentationmanager.nfc.apdu.ResponseApdu;
import group.flowbird.easytick.presentationmanager.nfc.utils.BytesUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import timber.log.Timber;

public class GetAllDataBlocksHandler extends ApduHandler {
    private static final String TAG = "GetAllDataBlocksHandler";
    /**
     * The largest payload sent in one response, and the chunk size used for longer data.
     */
    private static final int MAX = 256;

    public GetAllDataBlocksHandler(ApduHandlerManager apduHandlerManager) {
        super(apduHandlerManager);
    }

    /**
     * Decodes the bytes with the platform default charset.
     */
    private String parseTypes(byte[] data) {
        return new String(data);
    }

    @Override
    public void handleApdu(CommandApdu commandApdu, ByteBuffer receivedBuffer) {
        // Masking with 0xFF compares the bytes as unsigned values, so 0xB2 matches even though
        // Java bytes are signed.
        if ((commandApdu.getIns() & 0xFF) == 0xB2 && ((commandApdu.getP1() & 0xFF) == 0x02 ||
                (commandApdu.getP1() & 0xFF) == 0x04)) {

            byte[] data;

            if ((commandApdu.getP1() & 0xFF) == 0x02) {
                data = apduHandlerManager.fetchAllValidDataBlocks();
            } else {
                // The whole data field is treated as a single type name.
                String[] type = {parseTypes(commandApdu.getData())};
                data = apduHandlerManager.fetchDataBlocksByType(type);
            }
            Timber.i("handleApdu: DATA LENGTH %d bytes", data.length);
            ResponseApdu responseApdu;

            // Exactly 256 bytes still fits in one response.
            if (data.length <= MAX) {
                responseApdu = new ResponseApdu(data, "9000");
            } else {
                ((Buffer) receivedBuffer).clear();
                // Clearing first sets position to 0 and limit to capacity. After the copy, rewind
                // and limit make remaining() equal the full data length. put throws
                // BufferOverflowException if the data is larger than the buffer's capacity.
                receivedBuffer.put(data);
                ((Buffer) receivedBuffer).rewind();
                ((Buffer) receivedBuffer).limit(data.length);

                Timber.i("handleApdu: DATA REMAINING : %d", receivedBuffer.remaining());

                byte[] partialData = new byte[MAX];
                // Reads the first 256 bytes and leaves the position at 256, so remaining() is what
                // has not yet been sent.
                receivedBuffer.get(partialData,0, MAX);

                // Status 61xx: more data is available, xx = remaining byte count (00 when 256 or more)
                byte autoGenerateResponse = receivedBuffer.remaining() >= MAX ? (byte)0x00 : (byte) receivedBuffer.remaining();
                // Example: 300 bytes leave 44 after the first chunk, giving status bytes 0x61
                // 0x2C. 600 bytes leave 344, which is 256 or more, giving 0x61 0x00.
                responseApdu = new ResponseApdu(partialData, BytesUtils.bytesArrayToHexString(new byte[]{
                        (byte) 0x61, autoGenerateResponse
                }));

                Timber.i("DATA : %d", responseApdu.getData().length);
            }
            // The buffer is not cleared after a partial reply, so the unsent bytes and the current
            // position stay in it.
            apduHandlerManager.setResponse(responseApdu);
        } else if (next != null) {
            // Commands this handler does not match go down the chain unchanged.
            next.handleApdu(commandApdu, receivedBuffer);
        } else {
            apduHandlerManager.setResponse(new ResponseApdu("6400"));
        }
    }
}
