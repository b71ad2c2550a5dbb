package group.flowbird.easytick.presentationmanager.nfc.apdu;

import java.util.Arrays;

/**
 * A command sent by the reader: CLA INS P1 P2, then Lc and the data when there is data.
 */
public class CommandApdu {
    private final byte cla;
    private final byte ins;
    private final byte p1;
    private final byte p2;
    private final byte[] data;

    public CommandApdu(byte[] apdu) {
        cla = apdu[0];
        ins = apdu[1];
        p1 = apdu[2];
        p2 = apdu[3];
        if (apdu.length > 5) {
            int lc = apdu[4] & 0xFF;
            data = Arrays.copyOfRange(apdu, 5, Math.min(5 + lc, apdu.length));
        } else {
            data = new byte[0];
        }
    }

    public byte getCla() {
        return cla;
    }

    public byte getIns() {
        return ins;
    }

    public byte getP1() {
        return p1;
    }

    public byte getP2() {
        return p2;
    }

    public byte[] getData() {
        return data;
    }
}
