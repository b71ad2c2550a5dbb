package group.flowbird.easytick.presentationmanager.nfc.apdu;

import group.flowbird.easytick.presentationmanager.nfc.handlers.GetAllDataBlocksHandler;
import group.flowbird.easytick.presentationmanager.nfc.handlers.UpdateDataBlockHandler;
import group.flowbird.easytick.presentationmanager.nfc.utils.BytesUtils;
import group.flowbird.easytick.presentationmanager.nfc.utils.TransportUtils;
import group.flowbird.easytick.sdk.StorageApi;
import group.flowbird.easytick.sdk.bean.datablock.StorageDataBlock;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Answers the commands a reader sends when the phone is presented as a card: each command goes
 * through the handler chain, which reads or updates the stored data blocks.
 */
public class ApduHandlerManager {
    private static final int INS_GET_RESPONSE = 0xC0;
    private static final int MAX = 256;

    private final StorageApi storageApi;
    private final ApduHandler handlers;
    private final ByteBuffer buffer = ByteBuffer.allocate(64 * 1024);
    private ResponseApdu response;
    private boolean blockMissing;

    public ApduHandlerManager(StorageApi storageApi) {
        this.storageApi = storageApi;
        handlers = new GetAllDataBlocksHandler(this);
        handlers.setNext(new UpdateDataBlockHandler(this));
    }

    /**
     * Handles one command and returns the response bytes (data then status).
     */
    public byte[] processCommandApdu(byte[] apdu) {
        CommandApdu commandApdu = new CommandApdu(apdu);
        if ((commandApdu.getIns() & 0xFF) == INS_GET_RESPONSE && (response == null || !response.getStatus().startsWith("61"))) {
            // Nothing pending: the last answer did not say 61xx
            setResponse(new ResponseApdu("6985"));
        } else if ((commandApdu.getIns() & 0xFF) == INS_GET_RESPONSE) {
            // The rest of a long answer, MAX bytes at a time, with 61xx while more remains
            byte[] part = new byte[Math.min(MAX, buffer.remaining())];
            buffer.get(part);
            int remaining = buffer.remaining();
            if (remaining == 0) {
                ((Buffer) buffer).clear();
                setResponse(new ResponseApdu(part, "9000"));
            } else {
                byte left = remaining >= MAX ? (byte) 0x00 : (byte) remaining;
                setResponse(new ResponseApdu(part, BytesUtils.bytesArrayToHexString(new byte[]{(byte) 0x61, left})));
            }
        } else {
            blockMissing = false;
            handlers.handleApdu(commandApdu, buffer);
            // The update handler answers 9000 once it has handed the token on: a block id the card
            // doesn't hold is refused here
            if (blockMissing) setResponse(new ResponseApdu("6A88"));
        }
        return response.toBytes();
    }

    public void setResponse(ResponseApdu responseApdu) {
        response = responseApdu;
    }

    public byte[] fetchAllValidDataBlocks() {
        return format(storageApi.fetchAllValidDataBlocks(0));
    }

    public byte[] fetchDataBlocksByType(String[] types) {
        return format(storageApi.fetchDataBlocksByType(types));
    }

    /**
     * Stores the new token of the data block with the given id; the command is refused when the
     * card holds no block with that id.
     */
    public void updateDataBlock(String id, String jwt) {
        blockMissing = true;
        for (StorageDataBlock dataBlock : storageApi.fetchAllDataBlocks()) {
            if (id.equals(dataBlock.getId())) {
                storageApi.updateDataBlock(dataBlock.getKey(), jwt);
                blockMissing = false;
            }
        }
    }

    private static byte[] format(StorageDataBlock[] dataBlocks) {
        byte[][] fields = new byte[dataBlocks.length][];
        for (int i = 0; i < dataBlocks.length; i++) {
            fields[i] = dataBlocks[i].getToken().getBytes(StandardCharsets.UTF_8);
        }
        return TransportUtils.formatToSend(fields);
    }
}
