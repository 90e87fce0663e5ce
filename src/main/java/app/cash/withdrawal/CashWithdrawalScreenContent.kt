/*
 * Renders the withdrawal screen, first showing a delete-bank confirmation dialog while
 * showDeleteDialog is true. It then unwraps the current state values and hands them to
 * WithdrawalContent, together with callback objects built from the view model, two coroutine
 * scopes and the bottom sheet state. Account selection uses scope and dispatcher, while every
 * sheet-related action runs on uiScope.
 */
package app.cash.withdrawal

import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.shared.result.UiModel
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import app.widget.AlertDialog

/**
 * The opt-in is needed because BottomSheetScaffoldState comes from the experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CashWithdrawalScreenContent(
    showDeleteDialog: MutableState<Boolean>,
    uiState: State<UiModel<Any>>,
    viewModel: CashWithdrawalLimitViewModel,
    accountName: State<String>,
    listState: LazyListState,
    dispatcher: Any,
    scope: CoroutineScope,
    uiScope: CoroutineScope,
    sheetState: BottomSheetScaffoldState,
    onSelect: (CashWithdrawalEvent) -> Unit
) {

    // The dialog exists in the composition only while the flag is true, so flipping it removes the
    // dialog entirely.
    if (showDeleteDialog.value) {
        val title = stringResource(id = R.string.title_delete_bank)
        val text = stringResource(id = R.string.text_delete_bank)

        val onDelete = ConfirmDeleteBankAction(viewModel, showDeleteDialog)
        // Keyed on the two State holders rather than their values, so the same dismiss action
        // survives recompositions until one of those holders is replaced.
        val dismiss = remember(uiState, showDeleteDialog) {
            DismissDeleteBankAction(showDeleteDialog, uiState)
        }

        AlertDialog(
            title = title,
            text = text,
            cancelable = true,
            onConfirm = onDelete,
            onDismiss = dismiss
        )
    }

    // These locals shadow the parameters with their current values, and reading .value here makes
    // this composable recompose when they change.
    val uiState = uiState.value
    val formatter = viewModel.numberInputField()
    val accountName = accountName.value

    val amountState = viewModel.amountState
    val amountText = viewModel.amountTextState
    val paymentState = viewModel.paymentCodeState

    WithdrawalContent(
        uiState = uiState,
        viewModel = viewModel,
        formatter = formatter,
        accountName = accountName,
        amountState = amountState,
        amountTextState = amountText,
        paymentCodeState = paymentState,
        listState = listState,
        onAccountSelected = AccountSelectedAction(viewModel, dispatcher, scope, listState),
        onAccType = AccountTypeClickAction(viewModel, uiScope, sheetState),
        onPayType = PaymentTypeClickAction(viewModel, uiScope, sheetState),
        onDone = DoneClickAction(uiScope, sheetState),
        onSelect = ItemClickHandler(uiScope, sheetState, onSelect)
    )
}
