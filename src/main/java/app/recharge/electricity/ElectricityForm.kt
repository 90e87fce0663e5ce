package app.recharge.electricity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.interceptor.CryptoUtils
import app.ui.FormField
import app.ui.RegexField
import app.ui.rememberFlowWithLifecycle
import app.widget.Button
import app.widget.IconLabelBorderedButton
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.mahaepay_aeps.ui.recharge.electricity.StateProviderViewModel
import com.renreren.mahaepay_aeps.util.ClickType
import com.renreren.model.recharge.Provider
import com.renreren.model.recharge.StateInfo
import com.renreren.model.recharge.UiHelperProvider
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

// Readable form of the electricity form, whose decompiled pieces (RechargeBottomSheet,
// RechargeClickHandler, ElectricityRechargeListContent, the Compose lambda classes) the Kotlin
// compiler cannot build.

/**
 * The electricity bill form: pick the state, then its board (each from a list shown in place of
 * the sliding sheet), fill the board's inputs, Proceed fetches the bill (getBill), Proceed again
 * builds the payment, which RechargeBodyContent hands to the PIN screen (VerifyPIN 11).
 */
@Composable
fun ElectricityForm(viewModel: ElectricityRechargeViewModel) {
    val stateProvider: StateProviderViewModel = hiltViewModel()
    val states by rememberFlowWithLifecycle(stateProvider.providerUiState).collectAsState(UiModel<Any>(loading = true))
    val boards by rememberFlowWithLifecycle(stateProvider.stateUiState).collectAsState(UiModel<Any>(loading = false))
    val inputs = rememberFlowWithLifecycle(viewModel.providerListState).collectAsState(emptyList())
    val bill = rememberFlowWithLifecycle(viewModel.stateListState).collectAsState(emptyList())
    val stateField = remember { FormField() }
    val boardField = remember { FormField() }
    // Which list is open: 1 the states, 2 the boards of the picked state.
    val open = remember { mutableStateOf(0) }
    val itemModifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium))

    Column(Modifier.verticalScroll(rememberScrollState()).padding(dimensionResource(R.dimen.margin_medium))) {
        when (open.value) {
            1 -> (states.data as? List<*>)?.filterIsInstance<StateInfo>()?.forEach { state ->
                Text(state.stateName, itemModifier.clickable {
                    stateField.setText(state.stateName)
                    stateProvider.stateInfo = state
                    viewModel.stateInfo = state
                    boardField.setText("")
                    viewModel.providerListState.value = emptyList()
                    viewModel.stateListState.value = emptyList()
                    open.value = 0
                    stateProvider.viewModelScope.launch { LoadProvidersCoroutine(stateProvider)() }
                })
            }
            2 -> (boards.data as? List<*>)?.filterIsInstance<Provider>()?.forEach { board ->
                Text(board.providerName, itemModifier.clickable {
                    boardField.setText(board.providerName)
                    viewModel.uiHelperProvider = UiHelperProvider(board.providerId, board.providerName, board.logoUrl)
                    viewModel.providerListState.value = board.fields.map {
                        DynamicInput(
                            RegexField(it.validation?.max ?: 0, it.validation?.min ?: 0, it.validation?.regex),
                            it.label, it.postKey, "0", it.isEditable, it.type
                        )
                    }
                    viewModel.stateListState.value = emptyList()
                    viewModel.clickType.value = ClickType.BILL_GENERATE
                    open.value = 0
                })
            }
            else -> {
                IconLabelBorderedButton(formField = stateField, label = stringResource(R.string.text_select_state)) { open.value = 1 }
                boards.error?.let { Text(it) }
                if (stateField.text.isNotEmpty()) {
                    IconLabelBorderedButton(formField = boardField, label = stringResource(R.string.text_select_provider)) { open.value = 2 }
                }
                inputs.value.forEach { ElectricityInputField(it) }
                bill.value.forEach { ElectricityInputField(it) }
                val checked = if (bill.value.isNotEmpty()) bill.value else inputs.value
                Button(
                    label = stringResource(R.string.text_proceed),
                    enabled = boardField.text.isNotEmpty() && checked.all { it.state.isValid() },
                    onClick = { proceed(viewModel, inputs.value, bill.value) }
                )
                RechargeNotesSection()
            }
        }
    }
}

@Composable
private fun ElectricityInputField(input: DynamicInput) {
    if (input.visibility) ModifiedTextField(state = input.state, label = input.hint, readOnly = !input.editable)
}

/** Proceed by the click type: fetch the bill, or build the payment of the fetched bill. */
private fun proceed(viewModel: ElectricityRechargeViewModel, inputs: List<DynamicInput>, bill: List<DynamicInput>) {
    when (viewModel.clickType.value) {
        ClickType.BILL_GENERATE -> {
            // A fresh order id per fetched bill; the payment goes under the same one.
            viewModel.providerCode = CryptoUtils.generateTransactionId(4)
            viewModel.uiState.value = UiModel(isLoading = true)
            viewModel.viewModelScope.launch { GenerateBillCoroutine(inputs, viewModel, mutableMapOf())() }
        }
        ClickType.PROCEED_PAY -> {
            val all = inputs + bill
            val amount = all.singleOrNull { it.postKey == "amount" }?.state?.text ?: "0"
            viewModel.viewModelScope.launch { GeneratePayloadCoroutine(all, viewModel, mutableMapOf(), amount)() }
        }
        else -> {}
    }
}
