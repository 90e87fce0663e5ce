/*
 * Hosts the bill-payment screen for one utility. It copies the navigation arguments into the view
 * model, seeds the provider paging payload from them and the stored session ids, then builds the
 * Compose screen from the view model's flows and live data. Screen events come back through
 * onEvent, which either goes back or opens the receipt, and the PIN activity launched by the
 * screen reports its result to the same onEvent. Per-composition UI state such as the input field,
 * dialogs and the bottom sheet is created with remember here and handed to the screen.
 */
package com.renreren.mahaepay_aeps.ui.bbps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.bbps2.ActionBillPaymentFragmentToReceiptFragment
import billing.BillPaymentEvent
import app.bbps2.BillPaymentFragmentArgs
import app.bbps2.BillPaymentScreenContent as BillPaymentScreen
import app.bbps2.HiltBillPaymentFragment
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import kotlinx.coroutines.launch
import app.theme.AppTheme
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.bbps.BbpsDoPaymentPayload
import app.ui.RegexField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.ui.model.bbps.BbpsReceiptPayload
import com.renreren.mahaepay_aeps.util.BillResponseType
import com.renreren.model.BillPaymentProviderPayload
import com.renreren.model.ProvidersDataJson
import kotlinx.coroutines.flow.first

class BillPaymentFragment : HiltBillPaymentFragment() {

    private val viewModel by viewModels<BillPaymentViewModel>()

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was started without arguments, so this
        // destination must always be reached with utilityId and utilityName.
        val args = BillPaymentFragmentArgs.fromBundle(requireArguments())
        // Written on every view creation before the screen is composed, so the top bar title and
        // any request built from these fields see the current arguments.
        viewModel.utilityId = args.utilityId
        viewModel.utilityName = args.utilityName
        viewModel.viewModelScope.launch {
            // Replacing payloadState makes the view model's flatMapLatest drop the pager built
            // from the default payload and start one for this utility. This runs in a coroutine
            // because mid and userId are read from the session flows, so the first real page loads
            // only after both arrive.
            viewModel.payloadState.value = BillPaymentProviderPayload(null, args.utilityId, 0, 20,
                viewModel.preferenceStorage.mid.first(), viewModel.preferenceStorage.userId.first())
        }
        val root = ComposeView(requireContext())
        root.setContent {
            AppTheme {
                val onEvent: (BillPaymentEvent) -> Unit = { e ->
                    when (e) {
                        is BillPaymentEvent.NavigateUp -> {
                            // Goes through the activity's back handling rather than the nav
                            // controller; if the fragment is detached, activity is null and
                            // nothing happens.
                            activity?.onBackPressed()
                        }

                        is BillPaymentEvent.NavigateReceipt -> {
                            findNavController().navigate(
                                ActionBillPaymentFragmentToReceiptFragment(
                                    e.orderId,
                                    TransactionModule.BBPS,
                                    e.masterId,
                                    ReceiptAction.NONE
                                )
                            )
                        }
                    }
                }
                // The PIN screen's receipt payload opens the receipt.
                val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // Only a RESULT_OK result carrying a BbpsReceiptPayload under EXTRA_DATA
                        // navigates; a cancelled result or a missing extra leaves the user on this
                        // screen.
                        result.data?.getParcelableExtra<BbpsReceiptPayload>("EXTRA_DATA")?.let {
                            onEvent(BillPaymentEvent.NavigateReceipt(it.orderId, it.masterId))
                        }
                    }
                }
                // The cast is unchecked because generics are erased, so a paging source emitting
                // another type would fail only when an item is read.
                @Suppress("UNCHECKED_CAST")
                val providers = viewModel.providers.collectAsLazyPagingItems() as LazyPagingItems<ProvidersDataJson>
                // skipHalfExpanded limits the sheet to the Hidden and Expanded states.
                val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
                Scaffold(topBar = { TopAppBar(title = viewModel.utilityName, onBack = { onEvent(BillPaymentEvent.NavigateUp) }) }) { padding ->
                    BillPaymentScreen(
                        paddingValues = padding,
                        uiState = viewModel.loadingState.collectAsState(),
                        viewModel = viewModel,
                        inputState = remember { RegexField() },
                        providersData = providers,
                        showDialog = remember { mutableStateOf(false) },
                        billerDetails = viewModel.billerFlow.observeAsState(),
                        responseType = remember { mutableStateOf<BillResponseType?>(null) },
                        dynamicInputs = viewModel.items.collectAsState(),
                        coroutineScope = rememberCoroutineScope(),
                        sheetState = sheetState,
                        billResponse = viewModel.billResponse.observeAsState(),
                        pendingDialog = remember { mutableStateOf<BbpsDoPaymentPayload?>(null) },
                        context = LocalContext.current,
                        launcher = launcher
                    )
                }
            }
        }
        return root
    }
}
