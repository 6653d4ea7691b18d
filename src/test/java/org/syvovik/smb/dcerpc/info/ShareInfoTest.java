/*
 * Checks the exact NDR bytes that ShareInfo.writeObject and ShareInfoList.writeList produce,
 * comparing hex strings of the written DCEBuffer bytes. writeObject splits its output into a fixed
 * part of pointers and numbers and a data part holding the strings those pointers refer to. The
 * expected hex is built from the word and string constants.
 */
package org.syvovik.smb.dcerpc.info;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.syvovik.smb.dcerpc.DCEBuffer;

/**
 * Tests of the share information records and the class 0 share list.
 */
public class ShareInfoTest {

    // NDR words: a non-null pointer, zero, two
    static final String PTR = "00000200";
    static final String NUL = "00000000";
    static final String TWO = "02000000";

    // NDR strings "AB", "" and "C:", each padded to a longword
    static final String AB = "03000000" + NUL + "03000000" + "410042000000" + "0000";
    /**
     * With "AB" at 12 count bytes plus 6 character bytes, two pad bytes reach 20. The empty
     * string, with count 1, has just its two null bytes and then two pad bytes.
     */
    static final String EMPTY = "01000000" + NUL + "01000000" + "0000" + "0000";
    static final String CPATH = "03000000" + NUL + "03000000" + "43003a000000" + "0000";

    /**
     * Return the written bytes of a buffer as hex
     */
    static String hex(DCEBuffer buf) {
        return Hex.toHexString(buf.m_buffer, 0, buf.m_pos);
    }

    /**
     * Write a share at a level and return the fixed part and the data part as hex
     */
    static String[] write(int level, String path) {
        ShareInfo share = new ShareInfo(level, 0, "AB");
        share.m_path = path;
        // Fresh buffers start both parts at offset 0, so each string's padding in the data part
        // depends only on the strings written before it.
        DCEBuffer buf = new DCEBuffer();
        DCEBuffer dataBuf = new DCEBuffer();
        share.writeObject(buf, dataBuf);
        return new String[] { hex(buf), hex(dataBuf) };
    }

    @Test
    public void writeObjectWritesEachLevel() {
        // Level 0: the name pointer and the name
        assertEquals(Arrays.asList(PTR, AB), Arrays.asList(write(0, null)));

        // Level 1: name pointer, type, comment pointer, then the name and an empty comment
        assertEquals(Arrays.asList(PTR + NUL + PTR, AB + EMPTY), Arrays.asList(write(1, null)));

        // Level 1005: the flags alone; an unlisted level writes nothing
        assertEquals(Arrays.asList(NUL, ""), Arrays.asList(write(1005, null)));
        assertEquals(Arrays.asList("", ""), Arrays.asList(write(3, null)));
    }

    @Test
    public void writeObjectKeepsPathPointerAndStringInStep() {
        // fixed holds the six words that levels 2 and 502 share before the path pointer.
        String fixed = PTR + NUL + PTR + NUL + NUL + NUL;

        // Level 2 with a path writes its pointer and string, without one neither
        assertEquals(Arrays.asList(fixed + PTR + NUL, AB + EMPTY + CPATH), Arrays.asList(write(2, "C:")));
        assertEquals(Arrays.asList(fixed + NUL + NUL, AB + EMPTY), Arrays.asList(write(2, null)));

        // Level 502 adds a null security descriptor
        assertEquals(Arrays.asList(fixed + PTR + NUL + NUL + NUL, AB + EMPTY + CPATH),
                Arrays.asList(write(502, "C:")));
    }

    @Test
    public void writeListWritesContainerThenStrings() {
        ArrayList<ShareInfo> shares = new ArrayList<>();
        shares.add(new ShareInfo(0, 0, "AB"));
        shares.add(new ShareInfo(0, 0, "C:"));
        ShareInfoList list = new ShareInfoList(0);
        list.m_dceObjects = shares;
        DCEBuffer buf = new DCEBuffer();

        // writeList puts every fixed part first and the strings after, so both name pointers come
        // before "AB" and "C:" rather than alternating with them.
        list.writeList(buf);

        // Levels, container, the two name pointers, the names, the total and a zero
        assertEquals(NUL + NUL + PTR + TWO + PTR + TWO + PTR + PTR + AB + CPATH + TWO + NUL, hex(buf));
    }

    @Test
    public void writeListOfNullListWritesSixteenZeros() {
        ShareInfoList list = new ShareInfoList(0);
        list.m_infoLevel = 1;
        DCEBuffer buf = new DCEBuffer();

        list.writeList(buf);

        // A null list still writes the level twice, here 1, followed by four zero words and no
        // strings.
        assertEquals("01000000" + "01000000" + NUL + NUL + NUL + NUL, hex(buf));
    }
}
