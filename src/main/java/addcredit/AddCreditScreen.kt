/*
 * Runs the add-credit screen: it collects the view model's uiState, draws the credit form through
 * AddCreditScreenContent, and reacts to a success state by branching on the selected credit type.
 * The online branch starts a payment activity, and its result callback sends each returned
 * transaction to model.deposit. The e-value branch shows a message and then resets. The request
 * branch shows a charges dialog, calls model.requestCredit on confirm, then shows the response
 * dialog. The amount field is shared by the form and the result callback, and each branch clears
 * uiModel.isSuccessEnabled to leave the success state.
 */
package addcredit

import app.interceptor.StringUtils.parseAmount
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.sdk.RenrerenConfig as RenrerenConfiguration
import app.ui.MenuTitle
import app.ui.NumberInputField
import app.ui.UiModelContent
import app.ui.rememberFlowWithLifecycle
import app.ui.screenBackground
import app.widget.DialogSurface
import app.widget.TopAppBar as AppBar
import app.widget.AlertDialog as MessageDialog
import com.renreren.airpaysdk_simplifiedotp.RenrerenActivity
import app.payment.xml.Transaction2 as Transaction
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import com.renreren.mahaepay_aeps.ui.model.addcredit.RenrerenSdkPayload
import com.renreren.model.CommonResponse
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

@Composable
fun AddCreditScreen(
    model: AddCreditViewModel = viewModel(),
    event: (AddCreditAction) -> Unit
) {

    val amount = rememberSaveable {
        // One amount field instance is shared by the form and by the result callback below, which
        // reads it for every reported transaction and clears it afterwards.
        NumberInputField(null, 0, 0, 100f, 1e8f, 2)
    }

    // Records every transaction that the payment screen reports back
    val createDocumentLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                val transactionList = result.data?.getSerializableExtra("DATA")
                if (transactionList != null) {
                    // The extra must be a List whose elements are Transaction objects; any other
                    // value makes these casts throw ClassCastException.
                    for (item in transactionList as List<*>) {
                        val transaction = item as Transaction
                        val paymentId = transaction.transactionId
                        // The amount comes from the field at callback time, not from the
                        // transaction, so two transactions returned after entering 500 are both
                        // reported with that same amount.
                        val amountValue = amount.parseAmount().toString()
                        // Only the exact string "200" counts as success; any other status, null
                        // included, is reported as FAILED.
                        val paymentStatus = if (transaction.status == "200") "SUCCESS" else "FAILED"

                        // Each deposit is launched without being awaited, so the loop and the
                        // field reset below do not wait for the calls to finish.
                        model.viewModelScope.launch {
                            model.deposit(paymentId, amountValue, paymentStatus)
                        }
                    }
                    // The field is cleared only when the result carried data; a result with no
                    // "DATA" extra leaves the entered amount in place.
                    amount.setText("")
                }

            })

    val context = LocalContext.current

    Scaffold(
        modifier = Modifier.fillMaxSize().screenBackground(), topBar = {
            AppBar(
                title = stringResource(id = R.string.text_add_credits),
                onBack = {
                    event(AddCreditAction.Reset)
                })
        }) { innerPadding ->
        val uiModel by rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel<Any>(null, false))
        // The view model's buttonLoader flag is copied into this state on every recomposition, so
        // any change the content makes to it lasts only until the next recomposition.
        val buttonLoading = remember { mutableStateOf(false) }
        buttonLoading.value = uiModel.buttonLoader
        UiModelContent(
            modifier = Modifier.padding(innerPadding),
            uiModel = uiModel,
            showLoading = false,
            handleError = true,
            isButtonLoading = buttonLoading.value
        ) {
            // onCashin wraps the given string in CashDepositOrTransfer, while onNavigation passes
            // the content's actions through unchanged.
            AddCreditScreenContent(
                model, buttonLoading, amount,
                onCashin = { event(AddCreditAction.CashDepositOrTransfer(it)) },
                onNavigation = { event(it) })
        }

        if (uiModel.isSuccessEnabled) {
            // The branch is chosen by the selected credit type, not by the type of the data; each
            // branch then checks the data type before it acts.
            when (model.creditType.value) {
                "CASHINONLINE" -> {
                    val data = uiModel.data
                    if (data is RenrerenSdkPayload) {
                        // The flag is cleared before the launch so that a later recomposition with
                        // this same uiModel skips this branch and does not start the activity a
                        // second time.
                        uiModel.isSuccessEnabled = false
                        val intent = Intent(context, RenrerenActivity::class.java)
                        intent.putExtra("mode_renreren_configuration", RenrerenConfiguration())
                        // Payload fields fill most keys; keys with no payload value are sent as
                        // fixed strings, several of them empty.
                        intent.putExtras(
                            bundleOf(
                                "USERNAME" to data.username,
                                "PASSWORD" to data.password,
                                "SECRET" to data.secret,
                                "MERCHANT_ID" to data.merchantId,
                                "EMAIL" to data.email,
                                "PHONE" to "",
                                "FIRSTNAME" to data.firstName,
                                "LASTNAME" to data.firstName,
                                "ADDRESS" to "",
                                "CITY" to "",
                                "STATE" to "",
                                "COUNTRY" to "",
                                "PIN_CODE" to "",
                                "ORDER_ID" to data.orderId,
                                "AMOUNT" to data.amount,
                                "CURRENCY" to "356",
                                "ISOCURRENCY" to "INR",
                                "CHMOD" to "INR",
                                "CUSTOMVAR" to "",
                                "TXNSUBTYPE" to "",
                                "WALLET" to "0",
                                "SUCCESS_URL" to data.successUrl,
                                "FAILURE_URL" to data.failureUrl,
                                "MER_DOM" to data.merDom,
                                "SURCHARGEAMOUNT" to data.surChargeAmount,
                                "CHECKSUM" to data.checkSum,
                                "PRIVATEKEY" to data.privateKey
                            )
                        )
                        // The activity's result returns to createDocumentLauncher's onResult
                        // above.
                        createDocumentLauncher.launch(intent)
                    }
                }
                "CASHINEVALUE" -> {
                    val data = uiModel.data
                    if (data is CommonResponse) {
                        // After a confirm, this remembered flag keeps the dialog hidden for as
                        // long as this branch stays in composition.
                        val showDialog = rememberSaveable { mutableStateOf(true) }
                        if (showDialog.value) {
                            MessageDialog(
                                message = data.message,
                                onConfirm = {
                                    uiModel.isSuccessEnabled = false
                                    showDialog.value = false
                                    event(AddCreditAction.Reset)
                                })
                        }
                    }
                }
                "REQUESTS_CREDITS" -> {
                    val data = uiModel.data
                    if (data is IntraTransferCharges) {
                        val showCharges = rememberSaveable { mutableStateOf(true) }
                        if (showCharges.value) {
                            // Dismissing only hides the dialog; confirming hides it and sends the
                            // same charges object to requestCredit.
                            TransferChargesDialog(
                                data, model,
                                onDismiss = { showCharges.value = false },
                                onConfirm = {
                                    showCharges.value = false
                                    model.requestCredit(data)
                                })
                        }
                    }
                    // The data is checked again because this branch also handles the
                    // CommonResponse that the request flow ends with.
                    val response = uiModel.data
                    if (response is CommonResponse) {
                        // Unlike the other dialog flags, this one uses plain remember, so it does
                        // not survive recreation.
                        val showDialog = remember { mutableStateOf(true) }
                        if (showDialog.value) {
                            // This runs during composition, so the field is cleared again on every
                            // recomposition while the dialog is visible.
                            amount.setText("")
                            val message = response.message
                            val viewRequestText = stringResource(R.string.text_view_request)
                            // Both buttons clear the success flag; the view-request button sends
                            // Cancel, and confirm sends Reset.
                            MessageDialog(
                                dismissText = viewRequestText,
                                message = message,
                                showDismiss = true,
                                onDismiss = {
                                    uiModel.isSuccessEnabled = false
                                    showDialog.value = false
                                    event(AddCreditAction.Cancel)
                                },
                                onConfirm = {
                                    uiModel.isSuccessEnabled = false
                                    showDialog.value = false
                                    event(AddCreditAction.Reset)
                                })
                        }
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * Builds the form from the view model's credit type and menu items and hands the shared amount and
 * loading state to the submit item.
 */
@Composable
fun AddCreditScreenContent(
    viewModel: AddCreditViewModel,
    loading: MutableState<Boolean>,
    amount: NumberInputField,
    onCashin: (String) -> Unit,
    onNavigation: (AddCreditAction) -> Unit
) {
    // An empty string means no credit type is selected yet.
    val type by viewModel.creditType.observeAsState("")
    val items by viewModel.menuItems.collectAsState(listOf())

    // The type defaults to the first menu item's key. Writing the LiveData value triggers a
    // recomposition with that type. With no items the type stays empty.
    if (items.isNotEmpty() && type.isEmpty()) {
        viewModel.creditType.value = items[0].key
    }

    // The column always holds four items in a fixed order: title, type selector, amount limits and
    // submit button.
    LazyColumn(modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
        item { MenuTitle(title = stringResource(R.string.text_add_credits)) }
        item {
            CreditFormListItem(viewModel, items, type)
        }

        item {
            AmountLimitItem(viewModel, amount)
        }

        item {
            // The submit item receives the current type along with both callbacks, so its action
            // can depend on the selection.
            SubmitButtonItem(amount, loading, viewModel, onCashin, onNavigation, type)
        }
    }
}

/**
 * Wraps the request form in a dialog surface and passes it the given charges, so the form can show
 * them before the user confirms.
 */
@Composable
fun TransferChargesDialog(
    charges: IntraTransferCharges, model: AddCreditViewModel, onDismiss: () -> Unit, onConfirm: () -> Unit
) {
    // The same onDismiss serves both the surface's dismissal and the form's own dismiss callback.
    DialogSurface(onDismiss) {
        RequestCreditFormContent(model, charges, onDismiss, onConfirm)
    }
}
