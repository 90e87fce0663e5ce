/*
 * Builds the account-details screen, a Scaffold form inside a ModalBottomSheetLayout whose sheet
 * holds a bank and branch search. The view model's uiState drives the loading flag and error
 * display. Its eventFlow feeds AccountEventCollector, which can set the local ifscState key and
 * open the sheet. While that key equals "ifsc", the sheet composes the paged bank and branch lists
 * and wires the handler classes, which write selections and search text back into the view model.
 * The sheet state, coroutine scope and ifscState are created here and passed to every handler and
 * action, so they all act on the same sheet.
 */
package accountdetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel
import com.renreren.shared.result.UiModel
import app.ui.UiModelContent
import app.bank.search.BankBranchContent
import app.ui.ValidatedInput as InputField
import app.ui.rememberFlowWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AccountDetailScreen(
    viewModel: AccountDetailViewModel = viewModel(),
    onNavigationEvent: (AccountDetailEvent) -> Unit
) {
    val loading = remember { mutableStateOf(false) }
    // Until the lifecycle-aware flow emits, the screen sees a UiModel with isLoading false, so
    // loading starts out false on the first frame.
    val uiState by rememberFlowWithLifecycle(viewModel.uiState).collectAsState(initial = UiModel<Any>(isLoading = false))
    // Copied on each recomposition so the form reads the latest loading flag through the shared
    // MutableState.
    loading.value = uiState.loading
    UiModelContent(uiModel = uiState, showError = true)
    // skipHalfExpanded lets the sheet sit only hidden or fully expanded.
    var sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Saveable key naming the sheet content; an empty value means the sheet composes nothing.
    var ifscState = rememberSaveable { mutableStateOf<String>("") }
    val scope = rememberCoroutineScope()

    val eventFlow = rememberFlowWithLifecycle(viewModel.eventFlow)
    // Keyed on the flow, so collection restarts only if a new flow instance comes back;
    // collectLatest cancels a still-running handler when a newer event arrives.
    LaunchedEffect(eventFlow) {
        eventFlow.collectLatest { event ->
            AccountEventCollector(event, ifscState, onNavigationEvent, scope, sheetState)
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            Box(modifier = Modifier.fillMaxSize()) {
                // Back is intercepted only while the sheet is visible, and then runs
                // ResetIfscAction instead of the default back handling.
                BackHandler(sheetState.isVisible, ResetIfscAction(scope, ifscState, sheetState))
                // The bank/branch search sheet is shown only while the "ifsc" key is set
                if (ifscState.value == "ifsc") {
                    val banks = viewModel.banks.collectAsLazyPagingItems()
                    val branches = viewModel.branches.collectAsLazyPagingItems()
                    BankBranchContent(
                        rememberFlowWithLifecycle(viewModel.formState),
                        banks,
                        branches,
                        BankSelectedHandler(viewModel),
                        BranchSelectedHandler(viewModel),
                        BankNameChangedHandler(viewModel),
                        BranchNameChangedHandler(viewModel),
                        onDetailsSubmit = SubmitAccountHandler(viewModel, scope, sheetState),
                        onSubmit = ClearErrorsAction(scope, sheetState)
                    )
                }
            }
        },
        sheetState = sheetState
    ) {
        // The back callback builds a NavigateBackAction and calls it at once, which sends
        // ErrorEvent.
        Scaffold(topBar = { AccountDetailTopBarSheet { NavigateBackAction(onNavigationEvent)() } }) {
            // The IFSC lookup runs in the composition scope, so it is cancelled if the screen
            // leaves composition.
            Content(
                viewModel,
                loading,
            ) { ifsc -> scope.launch { branchByIfscCoroutine(viewModel, ifsc) } }
        }
    }
}

/**
 * setIfsc looks up the typed IFSC's bank and branch; AccountDetailScreen passes branchByIfscCoroutine.
 */
@Composable
fun Content(
    viewModel: AccountDetailViewModel,
    loading: MutableState<Boolean>,
    setIfsc: (String) -> Unit = {},
) {
    val bankName = rememberSaveable { InputField() }
    // Runs on every recomposition, so the field is rewritten from bankNameState.second each time.
    bankName.setText(viewModel.bankNameState.value.second)
    val bankNameState = viewModel.accountNumberState
    val ifscState = viewModel.ifscState
    val consentState = viewModel.consentState

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.margin_medium))
    ) {
        item {
            AccountDetailFormItem(viewModel, loading, bankName, consentState, setIfsc, bankNameState, ifscState)
        }
    }
}
