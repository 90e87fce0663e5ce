package app.insurance2

import b0.h0_2

object NullResultAction : Function0<Any?> {
    /**
     * A stateless singleton; every call passes null to `h0_2.w0` and returns its result.
     */
    override operator fun invoke(): Any? = h0_2.w0(null)
}
