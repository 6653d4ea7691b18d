/*
 * Prints three results: the hex of a level 1 two-share list written into a DCEBuffer, the
 * parameter words that initializeDCEReply sets in a blank 64-byte packet, and a SHA-256 PRF result
 * over a 32-byte key and address.
 */
package org.syvovik.smb;

import java.util.ArrayList;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.util.encoders.Hex;
import org.syvovik.smb.dcerpc.DCEBuffer;
import org.syvovik.smb.dcerpc.info.ShareInfo;
import org.syvovik.smb.dcerpc.info.ShareInfoList;
import org.syvovik.smb.dcerpc.server.DCESrvPacket;
import org.syvovik.smb.server.SMBV1Parser;

/**
 * Example: a share list, a DCE reply and a PRF result.
 */
public final class Example {

    public static void main(String[] args) {

        // Write a level 1 list of two shares
        ArrayList<ShareInfo> shares = new ArrayList<>();
        shares.add(new ShareInfo(1, 0, "PUBLIC"));
        shares.add(new ShareInfo(1, 3, "IPC$"));
        ShareInfoList list = new ShareInfoList(0);
        list.m_infoLevel = 1;
        list.m_dceObjects = shares;
        DCEBuffer buf = new DCEBuffer();
        list.writeList(buf);
        // Only the bytes before m_pos were written, and the rest of m_buffer is spare capacity.
        System.out.println("Share list " + list + ": " + Hex.toHexString(buf.m_buffer, 0, buf.m_pos));

        // Set the reply words on a received SMB v1 packet
        byte[] pkt = new byte[64];
        new DCESrvPacket(pkt).initializeDCEReply();
        StringBuilder words = new StringBuilder();
        // The count byte at offset 36 bounds the loop, and each word is rebuilt low byte first, as
        // SMBV1Parser stores it.
        for (int i = 0; i < pkt[SMBV1Parser.WORDCNT]; i++) {
            int pos = SMBV1Parser.PARAMWORDS + i * 2;
            words.append(' ').append((pkt[pos] & 0xFF) | ((pkt[pos + 1] & 0xFF) << 8));
        }
        System.out.println("DCE reply words:" + words);

        // Compute one SHA-256 PRF result
        ShareInfoList prf = new ShareInfoList(32, NISTObjectIdentifiers.id_sha256);
        // Both arrays must be 32 bytes to match the constructor's 32, or PRF throws, as its tests
        // show.
        byte[] result = prf.PRF(new byte[32], new byte[32]);
        System.out.println("PRF: " + Hex.toHexString(result));
    }
}
