package accountdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.LoaderOverlay
import app.widget.Button
import app.widget.ModifiedTextField
import cashin.deposit.TitleTopBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The settlement bank account (readable form of AccountDetailScreen.kt): holder's name, account
 * number twice, IFSC (its bank and branch are looked up), account type and the consent. Submit
 * validates and saves it (validateCoroutine); then the agreement follows (SuccessEvent).
 */
@Composable
fun AccountDetailScreen(viewModel: AccountDetailViewModel = viewModel(), onEvent: (AccountDetailEvent) -> Unit) {
    val uiModel by viewModel.uiState.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect {
            when (it) {
                is AccountDetailViewModel.NavigationEvent.OpenEvveVikEvent -> onEvent(AccountDetailEvent.SuccessEvent)
                is AccountDetailViewModel.NavigationEvent.BackEvent -> onEvent(AccountDetailEvent.ErrorEvent)
            }
        }
    }
    // The IFSC's bank and branch, once the code is complete
    val ifsc = viewModel.accountNumberFormat.text
    LaunchedEffect(ifsc) {
        if (viewModel.accountNumberFormat.isValid()) {
            viewModel.getBranchByIfscCode(ifsc).data?.let { branch ->
                viewModel.accountNumberState.value = branch.bankName.orEmpty()
                viewModel.ifscState.value = branch.branch.orEmpty()
            }
        }
    }

    Scaffold(topBar = { TitleTopBar(title = stringResource(R.string.text_bank_details), showSelect = false, onClose = { onEvent(AccountDetailEvent.ErrorEvent) }) }) { padding ->
        LoaderOverlay(modifier = Modifier.padding(padding), uiModel = uiModel) {
            val pad = PaddingValues(dimensionResource(R.dimen.margin_regular))
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(pad)) {
                ModifiedTextField(field = viewModel.nameFormat, label = stringResource(R.string.text_account_holder_name),
                    padding = pad, imeAction = ImeAction.Next, capitalization = KeyboardCapitalization.Words)
                ModifiedTextField(field = viewModel.ifscFormat, label = stringResource(R.string.text_account_no), maxLength = 18,
                    padding = pad, imeAction = ImeAction.Next, keyboardType = KeyboardType.Number, numericOnly = true)
                ModifiedTextField(field = viewModel.ifscValidator, label = stringResource(R.string.text_re_account_no),
                    padding = pad, imeAction = ImeAction.Next, keyboardType = KeyboardType.Number, numericOnly = true)
                ModifiedTextField(field = viewModel.accountNumberFormat, label = stringResource(R.string.text_ifsc_code),
                    padding = pad, imeAction = ImeAction.Done, capitalization = KeyboardCapitalization.Characters)
                if (viewModel.accountNumberState.value.isNotEmpty()) {
                    Text("${viewModel.accountNumberState.value}, ${viewModel.ifscState.value}", Modifier.padding(pad))
                }
                Row(Modifier.padding(pad), verticalAlignment = Alignment.CenterVertically) {
                    viewModel.getAccountTypes().forEach { type ->
                        Row(Modifier.clickable { viewModel.bankNameState.value = Pair(type.key, type.value) },
                            verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = viewModel.bankNameState.value.first == type.key, onClick = null)
                            Text(type.value)
                        }
                    }
                }
                Row(Modifier.padding(pad), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = viewModel.consentState.value, onCheckedChange = { viewModel.consentState.value = it })
                    Text(stringResource(R.string.text_bank_consent))
                }
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.text_submit),
                    padding = pad,
                    enabled = viewModel.nameFormat.text.isNotBlank() && viewModel.ifscFormat.isValid() &&
                        viewModel.ifscValidator.isValid() && viewModel.accountNumberState.value.isNotEmpty() &&
                        viewModel.bankNameState.value.first.isNotEmpty() && viewModel.consentState.value,
                    onClick = { viewModel.viewModelScope.launch { validateCoroutine(viewModel) } }
                )
            }
        }
    }
}
