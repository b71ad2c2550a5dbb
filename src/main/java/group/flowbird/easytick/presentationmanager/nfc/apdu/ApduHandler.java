package group.flowbird.easytick.presentationmanager.nfc.apdu;

import java.nio.ByteBuffer;

/**
 * One link of the chain of command handlers: it answers the commands it knows and hands the others
 * to next.
 */
public abstract class ApduHandler {
    protected final ApduHandlerManager apduHandlerManager;
    protected ApduHandler next;

    public ApduHandler(ApduHandlerManager apduHandlerManager) {
        this.apduHandlerManager = apduHandlerManager;
    }

    public ApduHandler setNext(ApduHandler next) {
        this.next = next;
        return next;
    }

    public abstract void handleApdu(CommandApdu commandApdu, ByteBuffer buffer);
}
