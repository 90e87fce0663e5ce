package app.interceptor

import okhttp3.Interceptor as v_2
import okhttp3.Request as z_2
import okhttp3.Response as d0_2

// Adds a fixed set of headers to each request; the variant selects which set.
internal class HeaderInterceptor(val variant: Int) : v_2 {

    override fun intercept(chain: v_2.Chain): d0_2 = when (variant) {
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

private fun v_2.Chain.chainWithBasicAuth(): d0_2 {
    val originalRequest = request()
    val builder: z_2.Builder = originalRequest.newBuilder()
    builder.headers(originalRequest.headers)
    builder.header("AFFILIATE", "")
    builder.header("AIRPAYKEY", "")
    return proceed(builder.build())
}

private fun v_2.Chain.chainWithChecksum(): d0_2 {
    val originalRequest = request()
    val builder: z_2.Builder = originalRequest.newBuilder()
    builder.headers(originalRequest.headers)
    builder.header("Connection", "close")
    builder.header("Content-Type", "application/json; charset=utf-8")
    builder.header("AFFILIATE", "")
    builder.header("AIRPAYKEY", "")
    return proceed(builder.build())
}

private fun v_2.Chain.chainWithBasicAuthMultipart(): d0_2 {
    val originalRequest = request()
    val builder: z_2.Builder = originalRequest.newBuilder()
    builder.header("Connection", "close")
    builder.header("Content-Type", "application/json; charset=utf-8")
    builder.header("affiliate", "")
    builder.header("checksum", "")
    return proceed(builder.build())
}
