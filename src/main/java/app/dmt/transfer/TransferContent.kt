package app.dmt.transfer

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.NumberInputField
import app.ui.PhoneFieldState
import app.ui.ValidatedInput
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.AcceptAmountUiModel
import com.renreren.model.AcceptAmount
import com.renreren.shared.result.UiModel

/**
 * The transfer form: the beneficiary, the remitter's partner banks and their transfer modes, and the
 * amount, which Validate checks against the bank's remaining limit before the bank accepts it. The
 * accepted amount fills [amountState] and opens the confirmation sheet ([scaffoldState]).
 * [navigator] holds the chosen mode (text: transaction type, hint: bank type id), [mobileNumber]
 * the chosen bank's key.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TransferContent(
    viewModel: DmtTransferViewModel,
    uiModel: UiModel<*>,
    scaffoldState: ModalBottomSheetState,
    amountState: MutableState<AcceptAmountUiModel?>,
    navigator: ValidatedInput,
    mobileNumber: MutableState<String>,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    mobileField: PhoneFieldState
) {
    val amountInput = remember { NumberInputField() }
    val limit = remember { mutableStateOf<Int?>(null) }
    val errorState = remember { mutableStateOf(Pair(false, "")) }
    val banks by viewModel.bankDropDowns.collectAsState()
    val modes by viewModel.emptyDropDowns.collectAsState()
    val accepted = uiModel.data as? AcceptAmount
    if (uiModel.isSuccessEnabled && accepted != null) {
        LaunchedEffect(uiModel) {
            amountState.value = AcceptAmountUiModel(
                creditBalance = accepted.amountData.creditBalance,
                totalAmount = accepted.amountData.totalAmount,
                transactionCharges = accepted.amountData.transactionCharges,
                isBeneMobileMandatory = accepted.isBeneMobileMandatory,
                amount = amountInput.text,
                partnerBank = viewModel.selectedBank.value?.bankName.orEmpty(),
                transferMode = navigator.text,
                mobileNumber = viewModel.credentialData.mobileNumber.orEmpty(),
                beneMobileNumber = ""
            )
            TransferScreenEffect2(scaffoldState)()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.margin_medium))
    ) {
        viewModel.selectedBene?.let { bene ->
            Text(stringResource(R.string.text_beneficiary_details), style = MaterialTheme.typography.subtitle1)
            Text(bene.beneName)
            Text(bene.bankName + " • " + bene.accountNo)
        }
        Text(stringResource(R.string.text_select_bank), style = MaterialTheme.typography.subtitle1)
        banks.forEach { bank ->
            ChoiceRow(bank.value, mobileNumber.value == bank.key) {
                BankSelectedHandler(navigator, mobileNumber, viewModel)(bank)
                val partner = viewModel.selectedBank.value
                limit.value = partner?.remainingLimit
                partner?.transferMode?.minByOrNull { it.priority }?.let {
                    navigator.hint = it.maBankTypeId.toString()
                    navigator.setText(it.transactionType)
                }
                mobileNumber.value = bank.key
                errorState.value = Pair(false, "")
            }
        }
        if (modes.isNotEmpty()) Text(stringResource(R.string.text_transfer_mode), style = MaterialTheme.typography.subtitle1)
        modes.forEach { mode ->
            ChoiceRow(mode.value, navigator.text == mode.value) {
                navigator.hint = mode.key
                navigator.setText(mode.value)
            }
        }
        OutlinedTextField(
            value = amountInput.text,
            onValueChange = { text -> amountInput.setText(text.filter { it.isDigit() }); ResetErrorAction(errorState)() },
            label = { Text(stringResource(R.string.text_amount)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        if (errorState.value.first) Text(errorState.value.second, color = MaterialTheme.colors.error)
        Button(
            modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_medium)),
            enabled = limit.value != null && navigator.text.isNotEmpty() && amountInput.text.isNotEmpty() && !uiModel.loading,
            onClick = AmountValidateAction(limit, amountInput, viewModel, navigator, errorState),
            content = ComposableSingletons.validateButtonLabel
        )
    }
}

/** One choice of a list (a partner bank, a transfer mode). */
@Composable
private fun ChoiceRow(label: String, selected: Boolean, onSelect: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().selectable(selected = selected, onClick = onSelect),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onSelect)
        Text(label)
    }
}
