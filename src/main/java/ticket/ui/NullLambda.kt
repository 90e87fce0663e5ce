package ticket.ui

import kotlin.jvm.internal.Lambda

// Single-argument function that always returns null.
class NullLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        /**
         * The class holds no state, so one shared instance serves every caller.
         */
        val INSTANCE = NullLambda()
    }

    /**
     * The argument is ignored; the result is null for any input, including null.
     */
    override fun invoke(value: Any?): Any? {
        return null
    }
}
