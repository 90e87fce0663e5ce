package cashin.deposit

import com.renreren.model.PaymentModes

class DepositModeSelectAction(
    private val onSelect: (PaymentModes) -> Unit,
    private val mode: PaymentModes
) : Function0<Unit> {
    /**
     * Captures one mode, so the callback needs no argument when invoked.
     */
    override fun invoke() = onSelect(mode)
}
