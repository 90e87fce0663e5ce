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
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.model.SendOtpVerifiedBeneficiary
import com.renreren.model.Branch
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

/**
 * Add a beneficiary for the remitter: name, account number and the IFSC (looked up to its bank and
 * branch). Submit adds it and asks for the OTP texted for it (OtpActivity type 4, or the PIN, type 5,
 * when the bank needs no OTP); Verify first has the bank check the account holder's name, then Submit
 * sends the verified beneficiary and its OTP (type 18). Back on the dashboard afterwards.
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
    // The bank's answer to Verify (the account holder's name), until a field changes.
    var verified by remember { mutableStateOf<DmtAddBeneficiaryVerifyUiModel?>(null) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val otpLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) action(BeneficiaryAction.AddClicked)
    }

    if (uiModel.isSuccessEnabled) {
        val added = uiModel.data
        if (added is DmtAddBeneficiaryVerifyUiModel) {
            uiModel.isSuccessEnabled = false
            viewModel.verifyUiModel = added
            when {
                // A verified account waits for Submit.
                added.bankVerify -> verified = added
                added.otpRequired -> otpLauncher.launch(Intent(context, OtpActivity::class.java).putExtras(bundleOf("DATA" to added, "TYPE" to 4)))
                else -> otpLauncher.launch(Intent(context, VerifyPINActivity::class.java).putExtras(bundleOf("DATA" to added, "TYPE" to 5)))
            }
        } else if (added is SendOtpVerifiedBeneficiary) {
            // The verified beneficiary waits for its OTP.
            uiModel.isSuccessEnabled = false
            otpLauncher.launch(Intent(context, OtpActivity::class.java).putExtras(bundleOf("DATA" to viewModel.verifyUiModel, "TYPE" to 18)))
        }
    }
    val fill = {
        viewModel.beneficiaryName.value = name.trim()
        viewModel.accountNumber.value = account
        viewModel.confirmAccountNumber.value = account
        viewModel.ifscCode.value = ifsc
        viewModel.bankMasterId.value = bankId
        viewModel.beneMobileNumber.value = mobile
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
                Field(stringResource(R.string.text_beneficiary_name), name) { name = it; verified = null }
                Field(stringResource(R.string.text_beneficiary_account_number), account) { text -> account = text.filter { it.isDigit() }; verified = null }
                Field(stringResource(R.string.text_ifsc_code), ifsc) { ifsc = it.uppercase(); bankId = 0; verified = null; viewModel.bankNameState.value = "" }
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
                val ready = name.isNotBlank() && account.isNotEmpty() && bankId > 0 && !uiModel.loading
                verified?.let { Text(it.verificationMessage.orEmpty()) } ?: Button(
                    modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.margin_medium)),
                    text = stringResource(R.string.text_verify),
                    enabled = ready,
                    onClick = {
                        fill()
                        viewModel.bankVerifyRequired = true
                        viewModel.addBeneficiary()
                    }
                )
                Button(
                    modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_medium)),
                    text = stringResource(R.string.text_submit),
                    enabled = ready,
                    onClick = {
                        fill()
                        if (verified != null) {
                            viewModel.sendRequestToBank()
                        } else {
                            viewModel.bankVerifyRequired = false
                            viewModel.addBeneficiary()
                        }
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
