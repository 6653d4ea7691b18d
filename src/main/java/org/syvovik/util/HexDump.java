/*
 * Zeroes len bytes of buf from pos, and Arrays.fill throws if that range leaves the array.
 */
package org.syvovik.util;

import java.util.Arrays;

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
        Arrays.fill(buf, pos, pos + len, (byte) 0);
    }
}
