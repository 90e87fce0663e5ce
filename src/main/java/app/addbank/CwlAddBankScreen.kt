package app.addbank

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel
import com.renreren.mahaepay_aeps.ui.cash.addBank.RadioButtonType
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity

/**
 * Readable form of the settlement add-bank screen (the decompiled AddBankScreen pieces of this
 * package stay out of the build): holder name, account number twice, account type, IFSC with the
 * bank/branch search; Submit sends the account, a 2002 reply opens the OTP step (14), whose success
 * returns to the settlement screen.
 */
@Composable
fun CwlAddBankScreen(model: CWLAddBankViewModel = hiltViewModel(), onEvent: (UiEvent) -> Unit) {
    val uiModel by model.uiModel.collectAsState()
    val holder by model.accountHolderName.observeAsState("")
    val accountNo by model.accountNumber.observeAsState("")
    val reAccountNo by model.confirmAccountNumber.observeAsState("")
    val accountType by model.accountType.observeAsState("")
    val bankName by model.bankName.observeAsState("")
    val branchName by model.branchName.observeAsState("")
    var ifsc by remember { mutableStateOf("") }
    var message by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    val otp = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) onEvent(UiEvent.Dismissed)
    }
    LaunchedEffect(uiModel) {
        val state = uiModel
        if (state.isErrorEnabled) message = state.error
        if (state.isSuccessEnabled) {
            state.isSuccessEnabled = false
            if (state.data == 2002) {
                otp.launch(Intent(context, OtpActivity::class.java).putExtras(bundleOf("DATA" to model.addBankPayload, "TYPE" to 14)))
            }
        }
    }
    val margin = dimensionResource(R.dimen.margin_medium)
    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.text_add_new_bank), onBack = { onEvent(UiEvent.Confirmed) })
    }) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(margin).verticalScroll(rememberScrollState())) {
            Field(stringResource(R.string.text_account_holder_name), holder) { model.accountHolderName.value = it }
            Field(stringResource(R.string.text_account_no), accountNo) { model.accountNumber.value = it }
            Field(stringResource(R.string.text_re_account_no), reAccountNo) { model.confirmAccountNumber.value = it }
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButtonType.values().forEach { type ->
                    RadioButton(selected = accountType == type.label, onClick = { model.accountType.value = type.label })
                    Text(stringResource(if (type == RadioButtonType.SAVINGS) R.string.text_savings else R.string.text_current))
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = ifsc, onValueChange = { ifsc = it.uppercase() },
                    label = { Text(stringResource(R.string.text_ifsc_code)) }, modifier = Modifier.weight(1f)
                )
                TextButton(onClick = { message = null; model.searchIfsc(ifsc) }) { Text(stringResource(R.string.text_search)) }
            }
            if (!bankName.isNullOrEmpty()) Text("$bankName, $branchName", modifier = Modifier.padding(top = margin))
            message?.let { Text(it, modifier = Modifier.padding(top = margin)) }
            Button(
                onClick = {
                    message = when {
                        holder.isNullOrBlank() || accountNo.isNullOrBlank() -> context.getString(R.string.text_account_no)
                        accountNo != reAccountNo -> context.getString(R.string.text_re_account_no)
                        bankName.isNullOrEmpty() || model.ifscCode.value != ifsc -> context.getString(R.string.text_ifsc_code)
                        else -> null
                    }
                    if (message == null) model.addBank()
                },
                enabled = !uiModel.loading,
                modifier = Modifier.fillMaxWidth().padding(top = margin)
            ) { Text(stringResource(R.string.text_submit)) }
        }
    }
}

@Composable
private fun Field(label: String, value: String?, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value.orEmpty(), onValueChange = onChange, label = { Text(label) }, modifier = Modifier.fillMaxWidth()
    )
}
