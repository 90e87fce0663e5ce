/*
 * Pairs each eSign choice's display label with its option code string.
 */
package com.renreren.mahaepay_aeps.util

internal enum class ESignOption(
    val option: Pair<String, String>
) {
    BIOMETRIC("eSign with Biometric" to "2"),
    SMS("eSign with SMS" to "1");

}
