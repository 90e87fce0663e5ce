/*
 * Recomposes WithdrawalLimitScreen from this function object. It passes the view model, the four
 * callbacks and the flags captured when the object was built.
 */
package app.cash.withdrawal

import androidx.compose.runtime.Composer
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.model.CWAccountDetailsRes
import com.renreren.model.PaymentModesVal
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class CashWithdrawalScreenContent2(
    private val viewModel: CashWithdrawalLimitViewModel,
    private val onAccountSelected: (CWAccountDetailsRes?) -> Unit,
    private val onPaymentModeSelected: (PaymentModesVal?) -> Unit,
    private val onOtpReceived: (String) -> Unit,
    private val onDismiss: Function0<Unit>,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val viewModel = viewModel
        val onAccountSelected = onAccountSelected
        val onPaymentModeSelected = onPaymentModeSelected
        val onOtpReceived = onOtpReceived
        val onDismiss = onDismiss
        // The changed argument given to invoke is not used. Instead, changedFlags or 1 turns the
        // lowest bit on: 6 becomes 7, and an odd value such as 5 stays 5.
        WithdrawalLimitScreen(
            viewModel,
            onAccountSelected,
            onPaymentModeSelected,
            onOtpReceived,
            onDismiss,
            composer,
            changedFlags or 1
        )
    }
}
