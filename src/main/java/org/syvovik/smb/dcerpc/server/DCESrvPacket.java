package org.syvovik.smb.dcerpc.server;

import org.syvovik.smb.server.SMBTransPacket;
import org.syvovik.smb.server.SMBV1Parser;

/**
 * DCE RPC Server Packet Class
 */
public final class DCESrvPacket extends SMBTransPacket {
    public DCESrvPacket(byte[] bs) {
        super(bs);
        // Selects the parser that initializeDCEReply later reads through m_parser.
        setParser(1);
    }

    public final void initializeDCEReply() {

        SMBV1Parser smbParser = this.m_parser;

        // Ten parameter words, indexes 0 to 9, each set below.
        smbParser.setParameterCount(10);

        // Leave total parameter/data counts blank as we do not know the final values at this point
        smbParser.setParameter(0, 0);
        smbParser.setParameter(1, 0);
        // Reserved word, cleared so no byte of the received request remains
        smbParser.setParameter(2, 0);

        // Round the current offset to a longword boundary
        int offset = smbParser.getByteOffset();
        // Rounds up to a multiple of 4, e.g. 61 becomes 64 and 64 stays 64.
        offset = (offset + 3) & 0xFFFFFFFC;

        // Parameter block offset
        smbParser.setParameter(3, 0);

        // Calculate the data block offset and set the pointer to the start of the data block
        offset = offset - 4;
        smbParser.setParameter(4, offset);

        // Set the parameter block displacement
        smbParser.setParameter(5, 0);

        // Set the data block displacement
        smbParser.setParameter(6, 0);

        // Set the data block offset again, and null the second offset
        smbParser.setParameter(7, offset);
        // The second offset and setup count are zero, so no setup words follow.
        smbParser.setParameter(8, 0);

        // No setup parameters
        smbParser.setParameter(9, 0);
    }
}
