/*
 * Stand-in under the name that ShareInfoList imports: kotlin-stdlib has no such member, and
 * nothing else here needs Kotlin.
 */
package kotlin.jvm;

/**
 * Big-endian byte conversion.
 */
public final class JvmClassMappingKt {

    /**
     * Return the value big-endian in exactly the given number of bytes
     */
    public static byte[] toBytesBigEndian(int size, long value) {
        byte[] bytes = new byte[size];

        // Fill from the last byte, the high bytes beyond a long stay zero
        for (int i = size - 1; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }
}
