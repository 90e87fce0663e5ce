package app.interceptor

import oq.d0_2
import oq.v_2
import oq.z_2

// Adds a fixed set of headers to each request; the variant selects which set.
internal class HeaderInterceptor(val variant: Int) : v_2 {

    override fun a(chain: v_2.a_2): d0_2 = when (variant) {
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

private fun v_2.a_2.chainWithBasicAuth(): d0_2 {
    val originalRequest = e()
    val builder: z_2.a_2 = z_2.a_2(originalRequest)
    builder.e(originalRequest.d)
    builder.d("AFFILIATE", "")
    builder.d("AIRPAYKEY", "")
    return a(builder.b())
}

private fun v_2.a_2.chainWithChecksum(): d0_2 {
    val originalRequest = e()
    val builder: z_2.a_2 = z_2.a_2(originalRequest)
    builder.e(originalRequest.d)
    builder.d("Connection", "close")
    builder.d("Content-Type", "application/json; charset=utf-8")
    builder.d("AFFILIATE", "")
    builder.d("AIRPAYKEY", "")
    return a(builder.b())
}

private fun v_2.a_2.chainWithBasicAuthMultipart(): d0_2 {
    val originalRequest = e()
    val builder: z_2.a_2 = z_2.a_2(originalRequest)
    builder.d("Connection", "close")
    builder.d("Content-Type", "application/json; charset=utf-8")
    builder.d("affiliate", "")
    builder.d("checksum", "")
    return a(builder.b())
}
