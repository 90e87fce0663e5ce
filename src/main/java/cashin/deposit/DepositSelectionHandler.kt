/*
 * Routes a picked item into the view model by its runtime type, then collapses the sheet. Each
 * type sets its own Boolean state to true. Account and PaymentModes clear dependent inputs and
 * call refreshDepositDetails only when the new value differs, so picking the same item again
 * triggers no reload.
 */
package cashin.deposit

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel
import com.renreren.model.Account
import com.renreren.model.Bank
import com.renreren.model.Branch
import com.renreren.model.PaymentModes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState as g0_2

/** Applies the picked item to the view model, then runs the sheet state action. */
internal class DepositSelectionHandler(
    private val scope: CoroutineScope,
    private val accountSelected: MutableState<Boolean>,
    private val viewModel: CashInDepositViewModel,
    private val paymentModeSelected: MutableState<Boolean>,
    private val bankSelected: MutableState<Boolean>,
    private val branchSelected: MutableState<Boolean>,
    private val depositState: g0_2
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // The work runs in a coroutine because collapse suspends. An item of any other type
        // changes nothing but still collapses the sheet.
        scope.launch {
            when (it) {
                is Account -> {
                    accountSelected.value = true
                    viewModel.selectedAccount = it
                    viewModel.selectedAccountData.value = it
                    // The check compares bank names, so picking an account from a different bank
                    // empties the account number and payment mode before the details are reloaded.
                    if (viewModel.bankCodeInput.value != it.bankName) {
                        viewModel.bankCodeInput.value = it.bankName
                        viewModel.accountNumberInput.value = ""
                        viewModel.paymentModes.value = null
                        viewModel.refreshDepositDetails()
                    }
                }

                is PaymentModes -> {
                    paymentModeSelected.value = true
                    if (viewModel.accountNumberInput.value != it.value) {
                        viewModel.accountNumberInput.value = it.value
                        viewModel.paymentModes.value = it
                        viewModel.refreshDepositDetails()
                    }
                }

                is Bank -> {
                    bankSelected.value = true
                    viewModel.selectedBank = it
                    viewModel.ifscCodeInput.value = it.bankName
                    viewModel.accountHolderInput.value = it.defaultBranch ?: ""
                }

                is Branch -> {
                    branchSelected.value = true
                    viewModel.accountHolderInput.value = it.branch
                }
            }
            // This runs after the when, so the sheet closes for every item type once the view
            // model updates above are done.
            depositState.bottomSheetState.collapse()
        }
    }
}
