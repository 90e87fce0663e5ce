/*
 * Bundles the view model, coroutine scope, sheet state, event callback and four visibility flags
 * into one object. Its composable invoke draws DepositContent with all of them.
 */
package cashin.deposit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel
import kotlinx.coroutines.CoroutineScope

class CashInDepositContent(
    private val viewModel: CashInDepositViewModel,
    private val coroutineScope: CoroutineScope,
    private val showSheetState: MutableState<Boolean>,
    private val sheetState: androidx.compose.material.BottomSheetScaffoldState,
    private val onEvent: (CashInScreenState) -> Unit,
    private val showBankList: MutableState<Boolean>,
    private val showPaymentModes: MutableState<Boolean>,
    private val showConfirmation: MutableState<Boolean>,
    private val showError: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed unchanged and in constructor order. The four MutableState<Boolean>
        // flags share one type, so swapping any two of them here would still compile.
        DepositContent(
            viewModel,
            coroutineScope,
            showSheetState,
            sheetState,
            onEvent,
            showBankList,
            showPaymentModes,
            showConfirmation,
            showError
        )
    }
}
