/*
 * Passes the stored bank on-boarding id to the callback when invoked, and does nothing when it is
 * null.
 */
package app.dmt.banklimit

import com.renreren.model.BankLimits

class BankLimitIdCallback(
    private val bankLimits: BankLimits,
    private val onIdResolved: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        bankLimits.maBankOnBoardingId?.let { onIdResolved(it) }
    }
}
