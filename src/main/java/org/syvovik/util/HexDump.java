package org.syvovik.util;

/**
 * Hex Dump Class
 */
public final class HexDump {

    /**
     * Write zero bytes to a buffer
     *
     * @param buf byte[]
     * @param pos int
     * @param len int
     */
    public static void putZeros(byte[] buf, int pos, int len) {
        for (int i = 0; i < len; i++) {
            buf[pos + i] = 0;
        }
    }
}
