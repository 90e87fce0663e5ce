package cashin.deposit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.MenuLabel
import com.renreren.model.PaymentModes

/**
 * Renders a single payment mode menu item as a selectable label.
 */
class PaymentModeItemContent(
    private val paymentModes: List<PaymentModes>,
    private val onSelect: (Any?) -> Unit
) {
    @Composable
    fun invoke(receiver: LazyItemScope, index: Int) {
        // The index comes from the list's item count, so it must be valid for paymentModes.
        val mode = paymentModes[index]
        MenuLabel(label = mode.value, onClick = DepositModeSelectAction(onSelect, mode))
    }
}
