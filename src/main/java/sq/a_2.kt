/*
 * The chain is cast to tq.f_2 so its call and fields can be read. The call's flags are checked
 * under its lock, exchangeFinder produces a codec, and any failure is passed to exchangeFinder.c
 * before being rethrown. The new exchange is stored on the call and the flags are set before the
 * chain proceeds.
 */
package sq

import oq.d0_2
import oq.v_2
import oq.y_2
import java.io.IOException

// Opens an exchange for the call and continues the chain with it.
object a_2 : v_2 {

    override fun a(chain: v_2.a_2): d0_2 {
        val realChain = chain as tq.f_2
        val call = realChain.b
        synchronized(call) {
            check(call.J) { "released" }
            check(!call.I)
            check(!call.H)
        }

        val exchangeFinder = call.D!!
        val client: y_2 = call.N
        val codec = try {
            exchangeFinder.a(realChain.g, realChain.h, realChain.i, client.D,
                realChain.f.c != "GET"
            ).k(client, realChain)
        } catch (e: k_2) {
            exchangeFinder.c(e.y)
            throw e
        } catch (e: IOException) {
            exchangeFinder.c(e)
            throw k_2(e)
        }

        val exchange = b_2(call, call.z, exchangeFinder, codec)
        call.G = exchange
        call.L = exchange
        synchronized(call) {
            call.H = true
            call.I = true
        }
        // This check comes after the exchange is attached and the flags are set, so the call
        // already holds the exchange when it throws.
        if (call.K) {
            throw IOException("Canceled")
        }

        return tq.f_2.c(realChain, 0, exchange, null, 61).a(realChain.f)
    }
}
