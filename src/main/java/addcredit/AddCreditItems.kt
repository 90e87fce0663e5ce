package addcredit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.interceptor.StringUtils
import app.home.data.HomeMenu
import app.ui.NumberInputField
import app.ui.Spacer
import app.widget.Button
import app.widget.TextFieldWithLabel
import cashin.deposit.TitleTopBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import com.renreren.model.intra.IntraTransferCharges

// Readable forms of the add-credit screen's list items; the decompiled explicit-Composer pieces
// (CreditFormListItem.kt, CreditFormContent.kt, AmountLimitItem.kt, SubmitButtonItem.kt,
// RequestCreditFormContent.kt) show what each draws and sends.

/** The credit options (the add-credit menu), one row each; a click selects the option's key. */
@Composable
fun CreditFormListItem(viewModel: AddCreditViewModel, items: List<HomeMenu>, type: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        items.forEach { menu ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = SelectOptionAction(viewModel, menu))
                    .padding(dimensionResource(R.dimen.margin_regular))
            ) {
                RadioButton(selected = menu.key == type, onClick = null)
                Text(text = menu.name, modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_regular)))
            }
        }
    }
}

/** The amount field; every option but a credit request shows the amount limits under it. */
@Composable
fun AmountLimitItem(viewModel: AddCreditViewModel, formState: NumberInputField) {
    val helperText = if (viewModel.getCreditType().value == "REQUESTS_CREDITS") "" else stringResource(
        R.string.text_amount_limit, StringUtils.formatAmount("100"), StringUtils.formatAmount("99999999.99")
    )
    Spacer()
    TextFieldWithLabel(fieldState = formState, label = stringResource(R.string.text_amount), hint = helperText,
        maxLength = 11, allowDecimal = true, onDone = EmptyAction)
}

/** Submit, enabled while the amount is valid; it runs the selected option (OptionSelectedHandler). */
@Composable
fun SubmitButtonItem(
    formState: NumberInputField,
    loading: MutableState<Boolean>,
    viewModel: AddCreditViewModel,
    onCashIn: (String) -> Unit,
    onAction: (AddCreditAction) -> Unit,
    type: String
) {
    val selected = rememberUpdatedState(type)
    Spacer()
    Button(
        text = stringResource(R.string.text_submit),
        enabled = formState.isValid(),
        loading = loading,
        onClick = OptionSelectedHandler(viewModel, formState, onCashIn, onAction, selected)
    )
    Spacer()
}

/** The credit request's details (the distributor it goes to and the charges) with Submit to file it. */
@Composable
fun RequestCreditFormContent(
    viewModel: AddCreditViewModel,
    charges: IntraTransferCharges,
    onDismiss: () -> Unit,
    onRequest: () -> Unit
) {
    Column(modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
        TitleTopBar(title = stringResource(R.string.text_request_credit), showSelect = false, onClose = onDismiss)
        Spacer()
        // The distributor's name, mobile and company, as TransferChargeContinuation filled them in.
        DetailRow(stringResource(R.string.text_name), viewModel.amountState.value)
        DetailRow(stringResource(R.string.text_mobile), viewModel.nameState.value)
        DetailRow(stringResource(R.string.text_company), viewModel.remarkState.value)
        DetailRow(stringResource(R.string.text_transfer_charges),
            stringResource(R.string.symbol_rupees_amount, charges.transactionCharges))
        DetailRow(stringResource(R.string.text_request_amount), stringResource(R.string.symbol_rupees_amount, charges.totalAmount))
        DetailRow(stringResource(R.string.text_credit_receivable),
            stringResource(R.string.symbol_rupees_amount, charges.transferAmount))
        Spacer()
        Button(text = stringResource(R.string.text_submit), onClick = InvokeDelegate(onRequest))
    }
}

@Composable
private fun DetailRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_small))) {
        Text(text = label, modifier = Modifier.weight(1f))
        Text(text = value, fontWeight = FontWeight.Bold)
    }
}
