/*
 * Checks ShareInfoList.PRF against a digest computed directly over an n-byte big-endian 3, then
 * the key, then the address. It covers SHA-256 with n = 32 and SHAKE256 with n = 64, and checks
 * that a 31-byte key or a 33-byte address is refused.
 */
package org.syvovik.smb.dcerpc.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.security.MessageDigest;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.junit.Test;

/**
 * Tests of the class 5 keyed-hash PRF.
 */
public class ShareInfoListPrfTest {

    /**
     * Return len bytes counting up from start
     */
    static byte[] bytes(int len, int start) {
        byte[] buf = new byte[len];
        for (int i = 0; i < len; i++) {
            // The cast keeps the low 8 bits, so bytes(32, 100) ends with 131 stored as -125.
            buf[i] = (byte) (start + i);
        }
        return buf;
    }

    @Test
    public void prfIsSha256OfPrefixKeyAndAddress() throws Exception {
        byte[] key = bytes(32, 1);
        byte[] address = bytes(32, 100);
        byte[] prefix = new byte[32];
        prefix[31] = 3;
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(prefix);
        md.update(key);
        md.update(address);

        assertArrayEquals(md.digest(), new ShareInfoList(32, NISTObjectIdentifiers.id_sha256).PRF(key, address));
    }

    @Test
    public void prfWithShakeGivesNBytes() {
        byte[] key = bytes(64, 1);
        // The address stays 32 bytes while n is 64, so its length does not follow n.
        byte[] address = bytes(32, 100);
        byte[] prefix = new byte[64];
        prefix[63] = 3;
        // SHAKE256 is an extendable output, so doFinal with length 64 yields 64 bytes, matching n
        // rather than a fixed digest size.
        SHAKEDigest shake = new SHAKEDigest(256);
        shake.update(prefix, 0, 64);
        shake.update(key, 0, 64);
        shake.update(address, 0, 32);
        byte[] expected = new byte[64];
        shake.doFinal(expected, 0, 64);

        assertArrayEquals(expected, new ShareInfoList(64, NISTObjectIdentifiers.id_shake256).PRF(key, address));
    }

    @Test
    public void prfRefusesWrongKeyAndAddressLengths() {
        ShareInfoList prf = new ShareInfoList(32, NISTObjectIdentifiers.id_sha256);
        assertThrows(IllegalArgumentException.class, () -> prf.PRF(new byte[31], new byte[32]));
        assertThrows(IllegalArgumentException.class, () -> prf.PRF(new byte[32], new byte[33]));
    }
}
