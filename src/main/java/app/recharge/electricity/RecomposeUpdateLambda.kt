/*
 * Re-invokes ElectricityRechargeScreen with the given composer and stored flags, with the lowest
 * bit forced on.
 */
package app.recharge.electricity

import androidx.compose.runtime.Composer

class RecomposeUpdateLambda(private val flags: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        ElectricityRechargeScreen(
            composer,
            flags or 1
        )
    }

}
