/*
 * Checks an entered transfer amount against the selected bank's limit before submitting it. When
 * invoked, it reads the limit from shared Compose state and compares the parsed amount to it. It
 * then either marks the view model's UI state as loading and launches the acceptance work in the
 * view model's scope, or writes an error flag and a message into the shared error state. Nothing
 * happens while the limit is still null.
 */
package app.dmt.transfer

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.shared.result.UiModel
import app.ui.ValidatedInput as InputField
import app.ui.NumberInputField
import app.interceptor.StringUtils.parseFloatSafe
import kotlinx.coroutines.launch

class AmountValidateAction(
    private val limit: MutableState<Int?>,
    private val amountInput: NumberInputField,
    private val viewModel: DmtTransferViewModel,
    private val bankState: InputField,
    private val errorState: MutableState<Pair<Boolean, String>>,
) : () -> Unit {
    override fun invoke() {
        val level = limit.value
        if(level != null) {
            // An amount equal to the limit is accepted, while 500.5 against a limit of 500 takes
            // the error branch.
            if (amountInput.text.parseFloatSafe() <= level) {
                val amount = amountInput.text
                // A missing hint falls back to an empty string as the transaction type.
                val transactionType = bankState.hint ?: ""
                val transferMode = bankState.text
                viewModel.uiState.value = UiModel(isLoading = true)
                viewModel.viewModelScope.launch {
                    AcceptAmountCoroutine(
                        viewModel,
                        amount,
                        transferMode,
                        transactionType
                    )
                }
            } else {
                // The message names the credential mobile number and the current limit.
                errorState.value = Pair(
                    first = true,
                    second = "Selected bank available limit for " + viewModel.credentialData.mobileNumber + " is \u20B9 " + limit.value + "\n" + "so kindly try with other bank or split the amount"
                )
            }

        }

    }
}
