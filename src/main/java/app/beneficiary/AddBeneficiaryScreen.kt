package app.beneficiary

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle
import app.widget.Button
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtAddBeneficiaryVerifyUiModel
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.model.Branch
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

/**
 * Add a beneficiary for the remitter: name, account number and the IFSC (looked up to its bank and
 * branch), then the OTP texted for it (OtpActivity type 18); back on the dashboard afterwards.
 */
@Composable
fun AddBeneficiaryScreen(
    viewModel: AddBeneficiaryViewModel = viewModel(),
    action: (BeneficiaryAction) -> Unit
) {
    val uiModel by rememberFlowWithLifecycle(viewModel._uiState).collectAsState(initial = UiModel<Any>(isLoading = false))
    var name by remember { mutableStateOf("") }
    var account by remember { mutableStateOf("") }
    var ifsc by remember { mutableStateOf("") }
    var mobile by remember { mutableStateOf("") }
    var lookupError by remember { mutableStateOf<String?>(null) }
    // The bank master id of the looked-up IFSC; 0 until one is found.
    var bankId by remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val otpLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) action(BeneficiaryAction.AddClicked)
    }

    // An added beneficiary waits for its OTP.
    if (uiModel.isSuccessEnabled) {
        val added = uiModel.data
        if (added is DmtAddBeneficiaryVerifyUiModel) {
            uiModel.isSuccessEnabled = false
            viewModel.verifyUiModel = added
            otpLauncher.launch(Intent(context, OtpActivity::class.java).putExtras(bundleOf("DATA" to added, "TYPE" to 18)))
        }
    }

    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.text_beneficiary_details), onBackClick = { action(BeneficiaryAction.CancelClicked) })
    }) { padding ->
        LoaderOverlay(modifier = Modifier.padding(padding), uiModel = uiModel, showError = true) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(dimensionResource(R.dimen.margin_medium))
            ) {
                Field(stringResource(R.string.text_beneficiary_name), name) { name = it }
                Field(stringResource(R.string.text_beneficiary_account_number), account) { text -> account = text.filter { it.isDigit() } }
                Field(stringResource(R.string.text_ifsc_code), ifsc) { ifsc = it.uppercase(); bankId = 0; viewModel.bankNameState.value = "" }
                Button(
                    modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_small)),
                    text = stringResource(R.string.text_search_ifsc),
                    enabled = ifsc.length == 11,
                    onClick = {
                        scope.launch {
                            viewModel.getBranchByIfscCode(ifsc)
                            val branch = viewModel.uiState.value.data
                            if (branch is Branch) {
                                lookupError = null
                                viewModel.bankNameState.value = branch.bankName.orEmpty()
                                viewModel.branchNameState.value = branch.branch.orEmpty()
                                bankId = branch.maBankMasterId ?: 0
                            } else {
                                lookupError = viewModel.uiState.value.error
                            }
                        }
                    }
                )
                if (viewModel.bankNameState.value.isNotEmpty()) {
                    Text(viewModel.bankNameState.value + ", " + viewModel.branchNameState.value)
                }
                lookupError?.let { Text(it) }
                Field(stringResource(R.string.text_mobile_number), mobile) { text -> mobile = text.filter { it.isDigit() } }
                Button(
                    modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_medium)),
                    text = stringResource(R.string.text_submit),
                    enabled = name.isNotBlank() && account.isNotEmpty() && bankId > 0 && !uiModel.loading,
                    onClick = {
                        viewModel.beneficiaryName.value = name.trim()
                        viewModel.accountNumber.value = account
                        viewModel.confirmAccountNumber.value = account
                        viewModel.ifscCode.value = ifsc
                        viewModel.bankMasterId.value = bankId
                        viewModel.beneMobileNumber.value = mobile
                        viewModel.addBeneficiary()
                    }
                )
            }
        }
    }
}

@Composable
private fun Field(label: String, value: String, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
}
