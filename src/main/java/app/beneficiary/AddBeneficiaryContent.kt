/*
 * Wires the add-beneficiary screen's actions into handleUiEvent, passing the current UI model and
 * the view model's bank verification, bank name and branch name states. Dismiss and view-all both
 * re-run checkBeneExist and differ only in whether the full list is requested. Sending an OTP
 * opens the bottom sheet through the given coroutine scope. The branch search looks up an IFSC
 * code in the view model's scope and copies a found Branch into those states.
 */
package app.beneficiary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.navigation.AppNavigator
import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import com.renreren.model.Branch
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState as e4

@Composable
fun AddBeneficiaryContent(
    viewModel: AddBeneficiaryViewModel,
    navigator: AppNavigator,
    isSuccessEnabled: MutableState<Boolean>,
    onCloseApp: (BenePageAction) -> Unit,
    uiModel: State<UiModel<Any>>,
    coroutineScope: CoroutineScope,
    snackbarHostState: e4,
) {

    // Reading the value here means a new UiModel recomposes this function and passes the fresh
    // state down.
    val dataState = uiModel.value

    val bankVerifyState = viewModel.bankVerifyState
    val bankNameState = viewModel.bankNameState
    val branchNameState = viewModel.branchNameState

    handleUiEvent(
        data = dataState,
        viewModel = viewModel,
        navigator = navigator,

        bankVerifyState = bankVerifyState,
        bankNameState = bankNameState,
        branchNameState = branchNameState,
        isSuccessEnabled = isSuccessEnabled,

        // Kept across recompositions while onCloseApp stays the same
        onCloseApp = remember(onCloseApp) {
            { onCloseApp(BenePageAction.CloseAppClicked) }
        },

        dismissApp = {
            viewModel.checkBeneExist(showFullList = false)
        },

        onSendOtpClick = {
            coroutineScope.showBottomSheet(snackbarHostState)
        },

        viewAll = {
            viewModel.checkBeneExist(showFullList = true)
        },

        onSearchBranchClick = {
            code ->

            viewModel.viewModelScope.launch {

                viewModel.getBranchByIfscCode(code)

                // This is set from the lookup's result first, then forced to true below when the
                // data turns out to be a Branch.
                viewModel.bankVerifyState.value =
                    viewModel.uiState2.value
                        .isSuccessEnabled()

                val branch =
                    viewModel.uiState2.value.data

                if (branch is Branch) {

                    viewModel.bankVerifyState.value = true

                    viewModel.bankNameState.value =
                        branch.bankName.orEmpty()

                    viewModel.branchNameState.value =
                        branch.branch.orEmpty()

                    // A branch with no bank master id passes 0.
                    viewModel.bankMasterId.j(
                        branch.maBankMasterId ?: 0
                    )
                }
            }
        }
    )
}
