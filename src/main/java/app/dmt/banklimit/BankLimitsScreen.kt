/*
 * Forwards each call to BankLimitCard with the stored limits, both callbacks and adjusted flags,
 * ignoring the second argument.
 */
package app.dmt.banklimit

import com.renreren.model.BankLimits

class BankLimitsScreen(
    val limits: BankLimits,
    onClick: Function1<in Int, Unit>,
    onRetry: Function1<in Int, Unit>,
    val changedFlags: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    val onClick: Function1<Int, Unit> = onClick as Function1<Int, Unit>

    @Suppress("UNCHECKED_CAST")
    val onRetry: Function1<Int, Unit> = onRetry as Function1<Int, Unit>

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.Composer
        // Setting bit 0 turns changedFlags 4 into 5 and leaves 5 unchanged.
        BankLimitCard(limits, onClick, onRetry, composer, changedFlags or 1)
        return Unit
    }
}
