package app.bbps2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.bbps.BbpsDoPaymentPayload
import app.ui.PhoneFieldState
import app.ui.RegexField as InputState
import app.widget.Button
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.bbps.BillPaymentViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.util.BillResponseType
import com.renreren.model.BillResponse
import com.renreren.model.BillerDetails
import com.renreren.model.ProvidersDataJson
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

/**
 * The bill payment body (readable form of the decompiled BillPaymentContent): the biller sheet,
 * searched by [inputState]; the picked biller's fields and the customer's mobile, whose Proceed
 * fetches the bill; then the fetched bill ([responseType] WITH_BILL_RESPONSE) or the amount and
 * surcharge (WITH_SURCHARGE), whose Proceed opens the PIN screen with the payload in [uiState].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BillPaymentScreenScaffold(
    viewModel: BillPaymentViewModel,
    inputState: InputState,
    providersData: LazyPagingItems<ProvidersDataJson>,
    showDialog: MutableState<Boolean>,
    billerDetails: State<BillerDetails?>,
    responseType: MutableState<BillResponseType?>,
    dynamicInputs: State<UiModel<List<DynamicInput>>>,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    billResponse: State<BillResponse?>,
    pendingDialog: MutableState<BbpsDoPaymentPayload?>,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    uiState: State<UiModel<Any>>
) {
    val mobile = remember { PhoneFieldState() }
    val toggleSheet = ResetStateAction(coroutineScope, sheetState)
    val itemModifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_regular))
    LaunchedEffect(inputState.text) {
        val search = inputState.text.ifEmpty { null }
        if (viewModel.payloadState.value.providerName != search) {
            viewModel.payloadState.value = viewModel.payloadState.value.copy(providerName = search, offset = 0)
        }
    }
    // A fetched bill's payment payload opens its panel.
    LaunchedEffect(uiState.value) {
        val payload = uiState.value.data as? BbpsDoPaymentPayload
        if (uiState.value.isSuccessEnabled && payload != null) {
            pendingDialog.value = payload
            responseType.value = if (billResponse.value != null) BillResponseType.WITH_BILL_RESPONSE else BillResponseType.WITH_SURCHARGE
        }
    }
    ModalBottomSheetLayout(sheetState = sheetState, sheetContent = {
        ModifiedTextField(state = inputState, label = stringResource(R.string.text_search), modifier = itemModifier)
        Text("Didn't find your Biller?", style = MaterialTheme.typography.h6)
        Text("Please use search to find your Biller", style = MaterialTheme.typography.subtitle2)
        LazyColumn {
            items(providersData.itemCount) { index ->
                providersData[index]?.let { biller ->
                    Text(biller.providerName, itemModifier.clickable {
                        viewModel.applyRawFields(biller.rawFields, biller.providerId, biller.providerName,
                            biller.actionType, true, biller.billerMasterId)
                        responseType.value = null
                        toggleSheet()
                    })
                }
            }
        }
    }) {
        Column(Modifier.padding(dimensionResource(R.dimen.margin_regular))) {
            val panel = responseType.value
            Text(viewModel.providerName.ifEmpty { "Select biller" }, itemModifier.clickable(enabled = panel == null, onClick = toggleSheet))
            val inputs = dynamicInputs.value.data.orEmpty()
            inputs.forEach { ModifiedTextField(state = it.state, label = it.hint, readOnly = panel != null) }
            if (inputs.isNotEmpty()) ModifiedTextField(state = mobile, label = stringResource(R.string.text_mobile_number), readOnly = panel != null)
            uiState.value.takeIf { it.isErrorEnabled }?.errorMessage()?.let {
                Text(it, itemModifier, color = MaterialTheme.colors.error)
            }
            val payload = pendingDialog.value
            when {
                panel == null -> if (inputs.isNotEmpty()) Button(
                    label = stringResource(R.string.text_proceed),
                    enabled = !uiState.value.loading && mobile.isValid() && inputs.all { it.state.isValid() },
                    onClick = SubmitInputsAction(FetchProvidersLambda(viewModel, mobile), dynamicInputs.value)
                )
                payload == null -> {}
                else -> {
                    if (panel == BillResponseType.WITH_BILL_RESPONSE) billResponse.value?.let { Text(it.customerName, itemModifier) }
                    Text(stringResource(R.string.symbol_rupees_amount, payload.amount.orEmpty()), itemModifier)
                    if (panel == BillResponseType.WITH_SURCHARGE) Text(payload.surcharge.orEmpty(), itemModifier)
                    Button(
                        label = stringResource(R.string.text_proceed),
                        onClick = if (panel == BillResponseType.WITH_BILL_RESPONSE) VerifyPinNavigationAction(context, launcher, responseType, uiState)
                        else VerifyPinLaunchAction(context, launcher, responseType, uiState)
                    )
                    Button(label = stringResource(R.string.text_cancel), onClick = ResetBillResponseAction(responseType))
                }
            }
        }
    }
}
