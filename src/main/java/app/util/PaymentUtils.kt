package app.util

import app.interceptor.CryptoUtils

/** Helpers of the payment page: URL comparison and the request checksum. */
object PaymentUtils {

    /**
     * The URL without its query, fragment and trailing slashes, so that a return URL the payment
     * page loads with parameters still matches the one the merchant gave.
     */
    @JvmStatic
    fun normalizeUrl(url: String?): String =
        url.orEmpty().trim().substringBefore('#').substringBefore('?').trimEnd('/')

    /** The SHA-256 digest of [input] (UTF-8) as lower-case hex, unsalted. */
    @JvmStatic
    fun getSHA256(input: String): String = CryptoUtils.sha256(input, false)
}
