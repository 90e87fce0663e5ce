package app.dmt.transfer

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.ColorPalette
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle
import app.widget.Button
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtTransferPayloadUiModel
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.model.TransferBank
import com.renreren.model.TransferMode
import com.renreren.shared.result.UiModel

/**
 * Send money to the selected beneficiary: pick the remitter's partner bank and transfer mode, enter
 * the amount, see the bank's charges, then confirm with the PIN (VerifyPIN type 6), which opens the
 * receipt of the transfer.
 */
@Composable
fun DmtTransferScreen(
    viewModel: DmtTransferViewModel = viewModel(),
    onEvent: (ReceiptNavigation) -> Unit
) {
    val uiModel by rememberFlowWithLifecycle(viewModel.uiState).collectAsState(initial = UiModel<Any>(isLoading = false))
    val accepted by viewModel.acceptedAmount.collectAsState()
    var bank by remember { mutableStateOf<TransferBank?>(null) }
    var mode by remember { mutableStateOf<TransferMode?>(null) }
    var amount by remember { mutableStateOf("") }
    var limitError by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    // The PIN screen answers with the transfer's master id (EXTRA_DATA).
    val pinLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("EXTRA_DATA")?.toIntOrNull()?.let {
                onEvent(ReceiptNavigation.ToReceiptNavigation(it))
            }
        }
    }
    val clearAccepted = { viewModel.acceptedAmount.value = null; limitError = null }

    Scaffold(topBar = { TitleBarContent(onEvent)() }) { padding ->
        LoaderOverlay(modifier = Modifier.padding(padding), uiModel = uiModel, showError = true) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(dimensionResource(R.dimen.margin_medium))
            ) {
                RemitterCard(
                    data = viewModel.credentialData,
                    background = Brush.linearGradient(listOf(ColorPalette.white, ColorPalette.white.copy(alpha = 0.8f))),
                    foreground = ColorPalette.black,
                )
                viewModel.selectedBene?.let { bene ->
                    Text(stringResource(R.string.text_beneficiary_details), style = MaterialTheme.typography.subtitle1)
                    Text(bene.beneName)
                    Text(bene.bankName + " • " + bene.accountNo)
                }
                Text(stringResource(R.string.text_select_bank), style = MaterialTheme.typography.subtitle1)
                viewModel.transferBanks.orEmpty().forEach { partner ->
                    ChoiceRow(partner.bankName, bank == partner) {
                        bank = partner
                        mode = partner.transferMode.minByOrNull { it.priority }
                        viewModel.selectedBank.value = partner
                        clearAccepted()
                    }
                }
                bank?.let { partner ->
                    Text(stringResource(R.string.text_transfer_mode), style = MaterialTheme.typography.subtitle1)
                    partner.transferMode.forEach { m ->
                        ChoiceRow(m.transactionType, mode == m) { mode = m; clearAccepted() }
                    }
                }
                OutlinedTextField(
                    value = amount,
                    onValueChange = { text -> amount = text.filter { it.isDigit() }; clearAccepted() },
                    label = { Text(stringResource(R.string.text_amount)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                limitError?.let { Text(it, color = MaterialTheme.colors.error) }
                val acceptedAmount = accepted
                if (acceptedAmount == null) {
                    Button(
                        modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_medium)),
                        text = stringResource(R.string.text_continue),
                        enabled = bank != null && mode != null && amount.isNotEmpty() && !uiModel.loading,
                        onClick = {
                            val partner = bank ?: return@Button
                            // The amount must fit in the selected bank's remaining limit.
                            if (amount.toInt() > partner.remainingLimit) {
                                limitError = "Selected bank available limit for " + viewModel.credentialData.mobileNumber +
                                    " is \u20B9 " + partner.remainingLimit + "\n" + "so kindly try with other bank or split the amount"
                            } else {
                                viewModel.acceptAmount(amount, mode ?: return@Button)
                            }
                        }
                    )
                } else {
                    Text(stringResource(R.string.text_transfer_charges) + ": \u20B9" + acceptedAmount.transactionCharges)
                    Text(stringResource(R.string.text_total_amount) + ": \u20B9" + acceptedAmount.totalAmount)
                    Button(
                        modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_medium)),
                        text = stringResource(R.string.text_confirm_amount, amount),
                        onClick = {
                            val selectedMode = mode ?: return@Button
                            val payload = DmtTransferPayloadUiModel(
                                amount = amount,
                                totalAmount = acceptedAmount.totalAmount.toString(),
                                uic = viewModel.credentialData.uic.orEmpty(),
                                mobileNumber = viewModel.credentialData.mobileNumber.orEmpty(),
                                maBeneficiariesId = viewModel.selectedBene?.id?.toString(),
                                transferMode = selectedMode.transactionType,
                                sessionRQ = viewModel.credentialData.sessionRQ.orEmpty(),
                                maBankTypeId = selectedMode.maBankTypeId.toString(),
                                transactionCharges = acceptedAmount.transactionCharges.toString(),
                                // The DMT flag the transfer call carries in transfer_list.
                                transferList = "YES",
                                beneMobileNumber = viewModel.selectedBene?.beneMobile.orEmpty(),
                            )
                            pinLauncher.launch(
                                Intent(context, VerifyPINActivity::class.java).putExtras(bundleOf("DATA" to payload, "TYPE" to 6))
                            )
                        }
                    )
                }
            }
        }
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
