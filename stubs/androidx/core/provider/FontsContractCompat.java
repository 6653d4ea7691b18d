/*
 * Stand-in for AndroidX core's FontsContractCompat, holding the font result type that ShareInfoList
 * uses.
 */
package androidx.core.provider;

/**
 * Font requests.
 */
public class FontsContractCompat {

    /**
     * One font of a font request's result.
     */
    public static class FontInfo {
    }
}
