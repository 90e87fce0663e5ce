package app.aeps.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.AadhaarFieldState
import app.ui.AmountInputField
import app.ui.FormField
import app.ui.PhoneFieldState
import app.ui.ValidatedInput
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.common.RenrerenMenu
import com.renreren.model.aeps.AepsBank
import com.renreren.model.aeps.PartnerBankItem
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.AepsHomeType
import com.renreren.shared.util.ReceiptAction

/** The AEPS home screen's bar: its title and the way back. */
@Composable
internal fun AepsHomeTopBar(onNavigationEvent: (NavOrderDestination) -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.text_aeps)) },
        navigationIcon = {
            IconButton(onClick = { onNavigationEvent(NavOrderDestination.Empty) }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
    )
}

/** A bank sheet's list: a spinner while it loads, the reply's message when it failed. */
@Composable
internal fun <T> BankListContent(
    modifier: Modifier = Modifier,
    uiModel: UiModel<out List<T>>,
    showDivider: Boolean = true,
    itemContent: @Composable (T) -> Unit
) {
    when {
        uiModel.loading -> CircularProgressIndicator(modifier = modifier.padding(16.dp))
        uiModel.data.isNullOrEmpty() -> Text(
            text = uiModel.errorMessage() ?: uiModel.error.orEmpty(),
            modifier = modifier,
            style = MaterialTheme.typography.body2
        )
        else -> LazyColumn(modifier = modifier) {
            items(uiModel.data.orEmpty()) { item ->
                itemContent(item)
                if (showDivider) Divider()
            }
        }
    }
}

@Composable
internal fun BankItem(bank: AepsBank, onClick: () -> Unit) = BankNameRow(bank.bankName, onClick)

@Composable
internal fun PartnerBankRow(item: PartnerBankItem, onClick: () -> Unit) = BankNameRow(item.bankName, onClick)

/** A bank's name as a full-width clickable row. */
@Composable
private fun BankNameRow(name: String, onClick: () -> Unit) {
    Text(
        text = name,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp),
        style = MaterialTheme.typography.body1
    )
}

/** The transaction choices (withdrawal, balance, statement) as a row of cards. */
@Composable
internal fun HomeMenuContent(
    menus: List<RenrerenMenu<AepsHomeType>>,
    selectedType: AepsHomeType,
    onClick: (RenrerenMenu<AepsHomeType>) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        menus.forEach { menu ->
            val selected = menu.type == selectedType
            Card(
                modifier = Modifier.weight(1f).clickable { onClick(menu) },
                border = BorderStroke(if (selected) 2.dp else 1.dp,
                    if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
            ) {
                Column(modifier = Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painter = painterResource(menu.icon), contentDescription = null, modifier = Modifier.size(32.dp))
                    Text(text = menu.name, style = MaterialTheme.typography.caption)
                }
            }
        }
    }
}

/**
 * The AEPS form: the customer's bank (and the partner bank), Aadhaar and mobile number, the amount
 * for a withdrawal, then the button that starts the fingerprint capture.
 */
@Composable
internal fun AepsHomeForm(
    homeType: AepsHomeType,
    receiptAction: ReceiptAction,
    aadhaarState: AadhaarFieldState,
    mobileState: PhoneFieldState,
    amountState: AmountInputField,
    remarksState: FormField,
    transactionTypeState: FormField,
    emailState: FormField,
    showReceipt: MutableState<Boolean>,
    showAuth: MutableState<Boolean>,
    showAadhaar: MutableState<Boolean>,
    showAmount: MutableState<Boolean>,
    isProcessing: MutableState<Boolean>,
    isSubmitted: MutableState<Boolean>,
    bankName: String,
    partnerBankName: String,
    onBankClick: () -> Unit,
    onPartnerClick: () -> Unit,
    onSubmit: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = onBankClick, modifier = Modifier.fillMaxWidth()) {
            Text(bankName.ifEmpty { stringResource(R.string.text_select_bank) })
        }
        OutlinedButton(onClick = onPartnerClick, modifier = Modifier.fillMaxWidth()) {
            Text(partnerBankName.ifEmpty { stringResource(R.string.text_partner_bank) })
        }
        if (showAadhaar.value) {
            FormTextField(aadhaarState, stringResource(R.string.text_aadhaar_number), KeyboardType.Number)
        }
        FormTextField(mobileState, stringResource(R.string.text_mobile_number), KeyboardType.Phone)
        if (showAmount.value && homeType == AepsHomeType.CASH_WITHDRAWAL) {
            FormTextField(amountState, stringResource(R.string.text_amount), KeyboardType.Number)
        }
        Button(
            onClick = {
                isSubmitted.value = true
                onSubmit()
            },
            modifier = Modifier.fillMaxWidth()
        ) { Text(stringResource(R.string.text_proceed)) }
    }
}

@Composable
private fun FormTextField(state: ValidatedInput, label: String, keyboardType: KeyboardType) {
    OutlinedTextField(
        value = state.text,
        onValueChange = { state.text = it },
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth()
    )
}
