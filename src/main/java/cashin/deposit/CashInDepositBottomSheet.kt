package cashin.deposit

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.FormField
import app.ui.MenuLabel
import app.ui.UIPaging
import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel
import com.renreren.shared.util.SpinnerTypeCashIn

/**
 * The deposit screen's sheet: the list that the model's spinner type names (the network's deposit
 * accounts, the chosen account's payment modes, the sender's bank or its branches). A pick goes to
 * [onSelect]; a failed account load shows its message, which loads again when tapped.
 */
@Composable
fun CashInDepositBottomSheet(
    model: CashInDepositViewModel,
    onSearch: (String) -> Unit,
    onClose: () -> Unit,
    onSelect: (Any?) -> Unit,
    onClearSearch: () -> Unit,
    onRetry: () -> Unit,
) {
    when (model.spinnerType.observeAsState().value) {
        SpinnerTypeCashIn.DEPOSIT_BANKS -> {
            val accounts = model.bankState.collectAsState().value
            accounts.errorMessage()?.let {
                Text(it, Modifier.clickable(onClick = onRetry), color = MaterialTheme.colors.error)
            }
            BankSearchScreen(accounts, remember { FormField() }, onClose, onSelect, onSearch)
        }
        SpinnerTypeCashIn.DEPOSIT_MODES ->
            DepositModeScreen(onClose, onSelect, model.accountState.collectAsState().value)
        SpinnerTypeCashIn.BANKS -> showBankSearchSheet(model.bankFlow.collectAsLazyPagingItems(),
            { onClearSearch(); onClose() }, onSelect, onSearch)
        SpinnerTypeCashIn.BRANCHES -> {
            val branches = model.branchFlow.collectAsLazyPagingItems()
            TitleTopBar(title = SpinnerTypeCashIn.BRANCHES.label, onClose = onClose) {
                UIPaging(lazyPagingItems = branches) {
                    items(branches.itemCount) { i ->
                        branches[i]?.let { branch -> MenuLabel(label = branch.branch, onClick = { onSelect(branch) }) }
                    }
                }
            }
        }
        null -> {}
    }
}
