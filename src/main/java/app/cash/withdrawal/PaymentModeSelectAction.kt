/*
 * Binds one payment mode to a selection callback so it can be used as a no-argument click action.
 */
package app.cash.withdrawal

import com.renreren.model.PaymentModesVal

class PaymentModeSelectAction(
    private val onSelect: (PaymentModesVal) -> Unit,
    private val mode: PaymentModesVal
) : () -> Unit {
    override fun invoke() {
        onSelect(mode)
    }
}
