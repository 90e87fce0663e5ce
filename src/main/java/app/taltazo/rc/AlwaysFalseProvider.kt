package app.taltazo.rc

import b0.h0_2

object AlwaysFalseProvider : Function0<Any?> {
    /**
     * Calls h0_2.w0(false) on every invoke; no result is cached.
     */
    override fun invoke(): Any? {
        return h0_2.w0(false)
    }
}
