package app.khata2

import b0.h0_2

/**
 * Stateless singleton; each call passes "" to h0_2.w0, result returned untyped.
 */
object EmptyStringStateFactory : () -> Any? {
    override fun invoke(): Any? = h0_2.w0("")
}
