package app.dmt.banklimit

import com.renreren.model.BankLimits

/**
 * Holds the arguments for one BankLimitCard call, so it can be invoked again as a two-argument
 * function.
 */
class BankLimitsScreen(
    val limits: BankLimits,
    onClick: vp.l_2<in Int, jp.l_2>,
    onRetry: vp.l_2<in Int, jp.l_2>,
    val changedFlags: Int,
) : wp.j_2(2), vp.p_2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    val onClick: vp.l_2<Int, jp.l_2> = onClick as vp.l_2<Int, jp.l_2>

    @Suppress("UNCHECKED_CAST")
    val onRetry: vp.l_2<Int, jp.l_2> = onRetry as vp.l_2<Int, jp.l_2>

    /**
     * Sets bit 0 on the stored flags and ignores o1. Example: changedFlags 6 becomes 7, and 7
     * stays 7.
     */
    override fun h0(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.Composer
        BankLimitCard(limits, onClick, onRetry, composer, changedFlags or 1)
        return jp.l_2.a
    }
}
