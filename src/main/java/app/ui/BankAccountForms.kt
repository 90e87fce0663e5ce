package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.widget.Button
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.common.RenrerenMenu
import com.renreren.model.Bank
import com.renreren.model.Branch
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize

/** The account holder's name: letters, dots and spaces, at least three characters. */
@Parcelize
class AccountNameFieldState(
    val initialText: String? = null,
    override val minLength: Int = 50,
    override val maxLength: Int = -1
) : ValidatedInput(
    initialText,
    minLength,
    maxLength,
    validator = { it.trim().length >= 3 && it.all { c -> c.isLetter() || c == ' ' || c == '.' } },
    errorMessageGenerator = { "Please enter a valid name" }
)

/** A screen body over [uiModel]: scrolls, shows the loader while [loading] and the model's errors. */
@Composable
fun ContentBody(
    modifier: Modifier = Modifier,
    uiModel: UiModel<*>?,
    loading: Boolean = uiModel?.loading ?: false,
    content: @Composable () -> Unit
) = UiModelContent(modifier, uiModel, loading = loading, showError = true, scrollable = true, content = content)

/** The menus as tabs; the selected tab is the one whose type [selected] holds. */
@Composable
fun <T> ScrollableItemList(menus: List<RenrerenMenu<T>>, selected: MutableState<T>) {
    TabRow(selectedTabIndex = menus.indexOfFirst { it.type == selected.value }.coerceAtLeast(0)) {
        menus.forEach { menu ->
            Tab(
                selected = menu.type == selected.value,
                onClick = { selected.value = menu.type },
                text = { Text(menu.name) }
            )
        }
    }
}

/** IFSC (typed, or picked through [onSearchIfsc]), the verified bank and branch, holder name and account number twice. */
@Composable
fun BankAccountForm(
    ifscInput: ValidatedInput,
    accountNameField: ValidatedInput,
    accountNoField: ValidatedInput,
    accountNoMatchField: ValidatedInput,
    isBranchVerified: MutableState<Boolean>,
    bankNameState: MutableState<String>,
    branchNameState: MutableState<String>,
    showButton: Boolean,
    buttonText: String,
    onSearchIfsc: () -> Unit,
    onIfscEntered: (String) -> Unit,
    onSubmit: () -> Unit
) {
    val space = dimensionResource(R.dimen.margin_medium)
    // A complete IFSC, typed or picked, is looked up for its bank and branch.
    LaunchedEffect(ifscInput.text) { if (ifscInput.isValid()) onIfscEntered(ifscInput.text) }
    Column(Modifier.fillMaxWidth()) {
        ModifiedTextField(
            fieldState = ifscInput,
            label = stringResource(R.string.text_ifsc_code),
            maxLength = 11,
            singleLine = true,
            onValueChange = { isBranchVerified.value = false }
        )
        TextButton(onClick = onSearchIfsc) { Text(stringResource(R.string.text_or_search_ifsc)) }
        if (isBranchVerified.value) {
            Text(stringResource(R.string.text_bank_name) + ": " + bankNameState.value, style = MaterialTheme.typography.body2)
            Text(stringResource(R.string.text_branch_name) + ": " + branchNameState.value, style = MaterialTheme.typography.body2)
        }
        Spacer(space)
        ModifiedTextField(fieldState = accountNameField, label = stringResource(R.string.text_account_holder_name), singleLine = true)
        Spacer(space)
        ModifiedTextField(fieldState = accountNoField, label = stringResource(R.string.text_account_no), numericOnly = true, singleLine = true)
        Spacer(space)
        ModifiedTextField(fieldState = accountNoMatchField, label = stringResource(R.string.text_re_account_no), numericOnly = true, singleLine = true)
        if (showButton) {
            Spacer(dimensionResource(R.dimen.margin_large))
            Button(
                text = buttonText,
                enabled = isBranchVerified.value && ifscInput.isValid() && accountNameField.isValid() &&
                    accountNoField.isValid() && accountNoMatchField.isValid(),
                onClick = onSubmit
            )
        }
    }
}

/**
 * The bank search sheet: banks by name until one is picked ([searchState] holds it), then that
 * bank's branches; picking a branch hands it to [onSelectBranch].
 */
@Composable
fun BankSearchScreen(
    searchState: Flow<Bank?>,
    bankItems: LazyPagingItems<Bank>,
    branchItems: LazyPagingItems<Branch>,
    onSearchBank: (String) -> Unit,
    onSearchBranch: (String) -> Unit,
    onSelectBank: (Bank) -> Unit,
    onClear: () -> Unit,
    onSelectBranch: (Branch) -> Unit,
    onClose: () -> Unit
) {
    val bank by searchState.collectAsState(null)
    val query = remember(bank) { ValidatedInput() }
    val space = dimensionResource(R.dimen.margin_medium)
    Column(Modifier.fillMaxWidth().padding(space)) {
        Row {
            Text(
                bank?.bankName ?: stringResource(R.string.text_select_bank),
                Modifier.weight(1f),
                style = MaterialTheme.typography.subtitle1
            )
            TextButton(onClick = { if (bank == null) onClose() else onClear() }) { Text("Close") }
        }
        ModifiedTextField(
            fieldState = query,
            label = stringResource(if (bank == null) R.string.text_search_by_bank else R.string.text_search),
            singleLine = true,
            onValueChange = { if (bank == null) onSearchBank(it) else onSearchBranch(it) }
        )
        LazyColumn {
            if (bank == null) {
                items(bankItems.itemCount) { i ->
                    val item = bankItems[i] ?: return@items
                    Text(item.bankName ?: "", Modifier.fillMaxWidth().clickable { onSelectBank(item) }.padding(space))
                }
            } else {
                items(branchItems.itemCount) { i ->
                    val item = branchItems[i] ?: return@items
                    Text(
                        "${item.branch} (${item.ifsc})",
                        Modifier.fillMaxWidth().clickable { onSelectBranch(item) }.padding(space)
                    )
                }
            }
        }
    }
}
