/*
 * Wraps a payment mode as a no-argument click action that hands that mode to onSelect.
 */
package cashin.deposit

import com.renreren.model.PaymentModes

/**
 * Selects the payment mode.
 */
class DepositModeSelectAction(
    private val onSelect: (Any?) -> Unit,
    private val mode: PaymentModes,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(mode)
    }
}
