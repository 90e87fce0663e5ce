/*
 * Click action that closes the dialog, puts the view model's UI state into loading and then starts
 * DmtVerifyBeneficiaryCoroutine.
 */
package app.dmt.transfer

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.shared.result.UiModel

import kotlinx.coroutines.launch

class RefreshTransferAction(
    private val viewModel: DmtTransferViewModel,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        // The loading state is set before the launch so observers see it at once; the launched
        // work runs in viewModelScope.
        viewModel.uiState.value= UiModel(loading=true)
        viewModel.viewModelScope.launch {
            app.dmt.transfer.DmtVerifyBeneficiaryCoroutine()
        }
    }
}
