/*
 * Packs little-endian NDR values into a byte array that grows on demand, with m_pos as the next
 * write offset. putPointer and putString write their 4-byte words through putInt. putString then
 * copies the UTF-16LE characters itself and pads to a four-byte boundary.
 */
package org.syvovik.smb.dcerpc;

import java.nio.charset.StandardCharsets;

/**
 * DCE Buffer Class
 *
 * <p>Packs DCE/RPC NDR data, little-endian.
 */
public final class DCEBuffer {

    // Default buffer size
    private static final int DEFAULT_SIZE = 256;

    // Referent id written for a non-null pointer
    private static final int REFERENT_ID = 0x00020000;

    // Buffer bytes
    public byte[] m_buffer;

    // Write position
    public int m_pos;

    // Read position
    public int m_rdpos;

    /**
     * Default constructor
     */
    public DCEBuffer() {
        m_buffer = new byte[DEFAULT_SIZE];
    }

    /**
     * Pack an integer value
     *
     * @param ival int
     */
    public final void putInt(int ival) {

        // Grow the buffer when it is full
        if (m_buffer.length - m_pos < 4) {
            // Grows by DEFAULT_SIZE rather than the four bytes needed, so most later calls find
            // room without copying.
            extendBuffer(DEFAULT_SIZE);
        }

        // Pack the value, low byte first
        m_buffer[m_pos++] = (byte) (ival & 0xFF);
        m_buffer[m_pos++] = (byte) ((ival >> 8) & 0xFF);
        m_buffer[m_pos++] = (byte) ((ival >> 16) & 0xFF);
        m_buffer[m_pos++] = (byte) ((ival >> 24) & 0xFF);
    }

    /**
     * Pack a pointer, a referent id if the pointer is valid or zero if it is null
     *
     * @param obj boolean
     */
    public final void putPointer(boolean obj) {
        // REFERENT_ID packs as the bytes 00 00 02 00, and false packs four zero bytes.
        putInt(obj ? REFERENT_ID : 0);
    }

    /**
     * Pack a conformant varying Unicode string with its terminating null
     *
     * @param str String
     */
    public final void putString(String str) {

        // The counts include the terminating null
        int count = str.length() + 1;
        // UTF-16LE uses two bytes per char, so for "AB" chars is 4 bytes while count is 3 and len
        // below is 6.
        byte[] chars = str.getBytes(StandardCharsets.UTF_16LE);

        // Pack the maximum count, offset and actual count
        putInt(count);
        putInt(0);
        putInt(count);

        // Make room for the characters, the null and the padding
        int len = count * 2;
        if (m_buffer.length - m_pos < len + 3) {
            extendBuffer(len + 3);
        }

        // Pack the characters, the null stays zero
        System.arraycopy(chars, 0, m_buffer, m_pos, chars.length);
        m_buffer[m_pos + chars.length] = 0;
        m_buffer[m_pos + chars.length + 1] = 0;
        m_pos += len;

        // Pad to a longword boundary
        while ((m_pos & 3) != 0) {
            m_buffer[m_pos++] = 0;
        }
    }

    /**
     * Extend the buffer by at least the given number of bytes, keeping its contents
     *
     * @param extra int
     */
    public final void extendBuffer(int extra) {
        byte[] newBuf = new byte[m_buffer.length + extra];
        // Copies the whole array, so a reference to the old array held elsewhere misses later
        // writes.
        System.arraycopy(m_buffer, 0, newBuf, 0, m_buffer.length);
        m_buffer = newBuf;
    }
}
