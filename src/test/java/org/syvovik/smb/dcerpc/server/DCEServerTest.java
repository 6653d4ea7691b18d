/*
 * Checks the ten words that DCESrvPacket.initializeDCEReply writes into a packet prefilled with
 * 0xFF. Also checks which slots of DCEPipeHandler's static table hold factories.
 */
package org.syvovik.smb.dcerpc.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

/**
 * Tests of the DCE reply and the pipe handler table.
 */
public class DCEServerTest {

    @Test
    public void initializeDCEReplySetsTheTenWords() {
        byte[] pkt = new byte[80];
        // The 0xFF fill makes any word the reply leaves unwritten fail its zero check.
        Arrays.fill(pkt, (byte) 0xFF);

        new DCESrvPacket(pkt).initializeDCEReply();

        // Word count at 36, words from 37; the bytes at 59 round to 60, less the 4-byte header
        assertEquals(10, pkt[36]);
        int[] expected = { 0, 0, 0, 0, 56, 0, 0, 56, 0, 0 };
        for (int i = 0; i < 10; i++) {
            int word = (pkt[37 + i * 2] & 0xFF) | ((pkt[38 + i * 2] & 0xFF) << 8);
            assertEquals("word " + i, expected[i], word);
        }
    }

    @Test
    public void handlerTableHoldsFactoriesInSlotsZeroAndThree() {
        assertEquals(11, DCEPipeHandler._handlers.length);
        // A non-null logger is the only check made that these slots hold factories.
        assertNotNull(DCEPipeHandler._handlers[0].getLogger("srvsvc"));
        assertNotNull(DCEPipeHandler._handlers[3].getLogger("wkssvc"));
        assertNull(DCEPipeHandler._handlers[1]);
    }
}
