/*
 * Reads and writes SMB v1 fields in place, at fixed offsets in the caller's array past the 36
 * header bytes. getByteOffset depends on the stored word count, so setParameterCount must come
 * before it.
 */
package org.syvovik.smb.server;

/**
 * SMB v1 Parser Class
 *
 * <p>Reads and writes an SMB v1 packet: a 4-byte session header, the 32-byte SMB header, the word
 * count, the parameter words, the byte count and the bytes.
 */
public final class SMBV1Parser {

    // Offset of the word count, after the session and SMB headers
    public static final int WORDCNT = 36;

    // Offset of the first parameter word
    public static final int PARAMWORDS = 37;

    // Packet bytes
    private final byte[] m_smbbuf;

    /**
     * Class constructor
     *
     * @param buf byte[]
     */
    public SMBV1Parser(byte[] buf) {
        m_smbbuf = buf;
    }

    /**
     * Set the parameter word count
     *
     * @param cnt int
     */
    public final void setParameterCount(int cnt) {
        // Only the low 8 bits are kept, and getByteOffset reads them back as 0 to 255.
        m_smbbuf[WORDCNT] = (byte) cnt;
    }

    /**
     * Set a parameter word, low byte first
     *
     * @param idx int
     * @param val int
     */
    public final void setParameter(int idx, int val) {
        // Word 4, for example, sits at 37 + 8 = 45 and 46.
        int pos = PARAMWORDS + (idx * 2);
        m_smbbuf[pos] = (byte) (val & 0xFF);
        m_smbbuf[pos + 1] = (byte) ((val >> 8) & 0xFF);
    }

    /**
     * Return the offset of the bytes that follow the byte count
     *
     * @return int
     */
    public final int getByteOffset() {

        // Skip the parameter words and the 2-byte byte count
        int wordCnt = m_smbbuf[WORDCNT] & 0xFF;
        // Ten words give 37 + 20 + 2 = 59.
        return PARAMWORDS + (wordCnt * 2) + 2;
    }
}
