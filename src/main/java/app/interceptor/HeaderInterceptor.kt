/*
 * Supplies an OkHttp interceptor whose integer variant chooses one of three header-building
 * extension functions. Each function copies the request, sets headers with header(), which
 * replaces any earlier value of the same name, and then proceeds down the chain.
 */
package app.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

// Adds a fixed set of headers to each request; the variant selects which set.
internal class HeaderInterceptor(val variant: Int) : Interceptor {

    /**
     * Variant 0 and 1 have their own header sets, and every other value, negatives included, falls
     * through to the multipart set.
     */
    override fun intercept(chain: Interceptor.Chain): Response = when (variant) {
        0 -> {
            chain.chainWithBasicAuth()
        }

        1 -> {
            chain.chainWithChecksum()
        }

        else -> {
            chain.chainWithBasicAuthMultipart()
        }
    }
}

private fun Interceptor.Chain.chainWithBasicAuth(): Response {
    val originalRequest = request()
    val builder: Request.Builder = originalRequest.newBuilder()
    // newBuilder already copies these headers, so this call resets to the same set before the
    // header() calls below replace entries.
    builder.headers(originalRequest.headers)
    builder.header("AFFILIATE", "")
    builder.header("AIRPAYKEY", "")
    return proceed(builder.build())
}

private fun Interceptor.Chain.chainWithChecksum(): Response {
    val originalRequest = request()
    val builder: Request.Builder = originalRequest.newBuilder()
    builder.headers(originalRequest.headers)
    builder.header("Connection", "close")
    builder.header("Content-Type", "application/json; charset=utf-8")
    builder.header("AFFILIATE", "")
    builder.header("AIRPAYKEY", "")
    return proceed(builder.build())
}

private fun Interceptor.Chain.chainWithBasicAuthMultipart(): Response {
    val originalRequest = request()
    val builder: Request.Builder = originalRequest.newBuilder()
    // OkHttp matches header names case-insensitively, so "affiliate" here replaces an existing
    // "AFFILIATE" header.
    builder.header("Connection", "close")
    builder.header("Content-Type", "application/json; charset=utf-8")
    builder.header("affiliate", "")
    builder.header("checksum", "")
    return proceed(builder.build())
}
