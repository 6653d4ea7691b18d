/*
 * Stand-in for AndroidX core's font result type, named as ShareInfoList imports it.
 */
package androidx.core.provider;

/**
 * One font of a font request's result.
 */
public class FontsContractCompat$FontInfo {
}
