/*
 * Builds the Compose screens for filtering a credit ledger and for picking a transaction type from
 * a searchable list. CreditLedgerScreen collects a transaction mode, a date range, a transaction
 * ID and a transaction type. When Apply is pressed it hands the mode and ID to the view model,
 * while the type code is written to the view model as soon as a type is picked or cleared. The
 * type is picked by launching another activity for a result and reading a parcelable back from it.
 * TransactionTypeScreen observes its view model's UI state and renders TransactionTypeList, which
 * passes search text and row selection upward as callbacks.
 */
@file:JvmName("TransactionLedgerScreens")

package app.ledger.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.ledger.CreditLedgerViewModel
import com.renreren.mahaepay_aeps.ui.ledger.TransactionTypeActivity
import com.renreren.mahaepay_aeps.ui.ledger.TransactionTypeViewModel
import com.renreren.mahaepay_aeps.ui.model.transaction.type.TransactionTypeItem
import com.renreren.model.TransactionTypeData
import com.renreren.shared.result.UiModel
import app.ui.RegexField as FormFieldState
import app.ui.UiModelContent
import app.ui.Spacer as VerticalSpacer
import app.ui.screenInsets as applyScreenInsets
import app.ui.rememberFlowWithLifecycle
import app.widget.Button as PrimaryButton
import components.SelectableField
import drawables.clearIcon
import icons.dropDownIcon
import app.widget.ModifiedTextField as TextInputField
import app.widget.TopAppBar as ToolbarTitle

/**
 * Form state lives in remembered FormFieldState objects, so it survives recomposition but not a
 * configuration change. Values reach the view model by two routes: transactionTypeCode is assigned
 * directly on pick or clear, whereas the mode and transaction ID are passed only when Apply is
 * pressed.
 */
@Composable
fun CreditLedgerScreen(
    viewModel: CreditLedgerViewModel,
    onNavigationEvent: (CreditLedgerEvent) -> Unit,
    onClose: () -> Unit
) {
    val context = LocalContext.current
    val transactionIdField = remember { FormFieldState() }
    val transactionTypeField = remember { FormFieldState() }
    // Only a RESULT_OK result that carries a TransactionTypeItem under the "DATA" extra changes
    // anything; a cancelled activity or a missing item leaves both the field text and the view
    // model code as they were.
    val transactionTypeLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res ->
        if (res.resultCode == Activity.RESULT_OK) {
            // getParcelable returns null when the extra is absent, which the null check below
            // relies on.
            val transactionType = res.data?.extras?.getParcelable<TransactionTypeItem>("DATA")
            if (transactionType != null) {
                // The field shows the display name while the view model keeps the code, so the two
                // are updated together here and wherever the type is cleared.
                transactionTypeField.setText(transactionType.displayName)
                viewModel.transactionTypeCode = transactionType.transactionTypeCode
            }
        }
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            val dateField = remember { FormFieldState() }
            // rangeRef is LiveData observed as state, so each new range value recomposes this
            // block and is copied into dateField; a null value keeps whatever text the field
            // already had.
            val selectedDate = viewModel.rangeRef.observeAsState().value
            if (selectedDate != null) {
                dateField.setText(selectedDate)
            }
            // The labels are read from string resources on every composition. A selection is
            // matched by comparing these label strings, and applyFilter receives the label itself,
            // not an index.
            val modes = listOf(
                stringResource(R.string.text_all),
                stringResource(R.string.text_credit),
                stringResource(R.string.text_debit)
            )
            // Starts on the first mode, so with no tap applyFilter receives the "all" label.
            // Tapping the third option sets it to modes[2], and Apply then calls applyFilter with
            // the debit label and the current transaction ID text.
            val (selectedMode, onModeSelected) = remember { mutableStateOf(modes[0]) }
            // Reads selectedMode and the ID text at click time, then closes the screen right after
            // the filter is applied.
            val onApply: () -> Unit = {
                viewModel.applyFilter(selectedMode, transactionIdField.getText())
                onClose()
            }

            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            Column(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.margin_regular))
                    .wrapContentHeight()
            ) {
                Text(
                    text = stringResource(R.string.text_selection_transaction_mode),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.margin_regular))
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each option is highlighted only when its label equals selectedMode, so one
                    // radio button is on at a time.
                    FilterOption(
                        title = stringResource(R.string.text_all),
                        selected = modes[0] == selectedMode,
                        onClick = { onModeSelected(modes[0]) }
                    )
                    FilterOption(
                        title = stringResource(R.string.text_credit),
                        selected = modes[1] == selectedMode,
                        onClick = { onModeSelected(modes[1]) }
                    )
                    FilterOption(
                        title = stringResource(R.string.text_debit),
                        selected = modes[2] == selectedMode,
                        onClick = { onModeSelected(modes[2]) }
                    )
                }
            }

            VerticalSpacer(dimensionResource(R.dimen.margin_regular))
            // Tapping the date field does not edit it; it only emits CreditLedgerEvent.Retry to
            // the caller, and the field text changes only through rangeRef.
            SelectableField(
                state = dateField,
                label = stringResource(R.string.text_select_date),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                onClick = { onNavigationEvent(CreditLedgerEvent.Retry) }
            )

            VerticalSpacer(dimensionResource(R.dimen.margin_regular))
            // Any edit to the transaction ID clears the chosen transaction type and its code, so
            // typing an ID drops a previously picked type. Picking a type does not clear the ID.
            TextInputField(
                state = transactionIdField,
                label = stringResource(R.string.text_transaction_id),
                contentPadding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                onValueChange = {
                    transactionTypeField.setText("")
                    viewModel.transactionTypeCode = ""
                }
            )

            VerticalSpacer(dimensionResource(R.dimen.margin_regular))
            // The trailing icon clears text and code the same way typing an ID does. A click on
            // the field body runs OpenTransactionTypeAction with the context and launcher, and its
            // result comes back through the launcher callback above.
            SelectableField(
                state = transactionTypeField,
                label = stringResource(R.string.text_transaction_type),
                // Drop-down icon while no type is chosen, clear icon once one is
                trailingIcon = if (transactionTypeField.getText().isNullOrEmpty()) dropDownIcon() else clearIcon(),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                onTrailingIconClick = {
                    transactionTypeField.setText("")
                    viewModel.transactionTypeCode = ""
                },
                onClick = OpenTransactionTypeAction(context, transactionTypeLauncher)
            )

            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            // Pressing Apply runs onApply, which submits whatever the fields hold, including empty
            // text, and then closes the screen.
            PrimaryButton(
                text = stringResource(R.string.text_apply),
                contentPadding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                onClick = { onApply() }
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        }
    }
}

/**
 * Only the RadioButton reacts to taps; the title text has no click handler, and the Row only
 * centers the two. With the defaults, the option shows unselected and does nothing when tapped.
 */
@Composable
fun FilterOption(
    title: String,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text = title, style = MaterialTheme.typography.caption)
    }
}

/**
 * Navigation leaves only through onNavigation: the toolbar back action sends
 * TransactionTypeAction.Reset, and a row tap sends Select with the tapped TransactionTypeData.
 */
@Composable
fun TransactionTypeScreen(
    viewModel: TransactionTypeViewModel,
    onNavigation: (TransactionTypeAction) -> Unit
) {
    // rememberFlowWithLifecycle ties collection of uiState to the lifecycle; until the first
    // emission the screen shows a UiModel with loading false.
    val uiState by rememberFlowWithLifecycle(viewModel.uiState).collectAsState(initial = UiModel(loading = false))

    Scaffold(
        modifier = Modifier.fillMaxSize().applyScreenInsets(),
        topBar = {
            val title = stringResource(R.string.text_transaction_type)
            ToolbarTitle(title = title, onBackClick = { onNavigation(TransactionTypeAction.Reset) })
        }
    ) {
        // UiModelContent receives the loading flag explicitly, and a null data list is rendered as
        // an empty list.
        UiModelContent(uiModel = uiState, isLoading = uiState.loading) {
            TransactionTypeList(
                list = uiState.data.orEmpty(),
                onSearch = TransactionTypeSearchHandler(viewModel),
                listener = { onNavigation(TransactionTypeAction.Select(it)) }
            )
        }
    }
}

/**
 * The search box is the first LazyColumn item, so it scrolls away with the rows instead of staying
 * pinned.
 */
@Composable
fun TransactionTypeList(
    list: List<TransactionTypeData>,
    onSearch: (String) -> Unit,
    listener: (TransactionTypeData) -> Unit
) {
    // Remembered here so the typed text survives the recompositions that bring in a new list;
    // input is capped at 30 characters.
    val searchField = remember { FormFieldState(maxLength = 30) }
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular))
    ) {
        item {
            // Each text change goes straight to onSearch, with no delay or batching in this code.
            TextInputField(state = searchField, label = stringResource(R.string.text_search), onValueChange = onSearch)
        }
        // One TransactionTypeRow is drawn per entry, and each row is given the same listener.
        items(list) { item ->
            TransactionTypeRow(item = item, listener = listener)
        }
    }
}
