/*
 * Builds a transaction history filter form, and a scaffold that hosts content under a titled top
 * bar. The form keeps its state in field holders created inside TransactionHistoryScreen. The view
 * model supplies the date label and the status chips as flows, and takes the chosen transaction
 * type code through searchQuery. The transaction type comes back from another activity as an
 * activity result, while the date button hands its click to onNavigationEvent. Filters are applied
 * through one ApplyFiltersAction, which is reached from the mobile number keyboard action or from
 * the Apply button, with onClose passed in as onApply.
 */
package app.history.screen

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.history.TransactionHistoryViewModel
import com.renreren.mahaepay_aeps.ui.model.transaction.type.TransactionTypeItem
import app.history.HistoryEvent
import app.widget.ChipGroup
import app.widget.ChipGroupItem
import app.widget.ChipItem
import app.widget.IconLabelBorderedButton
import app.widget.IconLabelButton
import app.widget.Button
import app.widget.ModifiedTextField
import app.widget.PhoneNumberTextField
import app.widget.TopAppBar
import app.ui.FormField
import app.ui.PhoneFieldState
import app.ui.Spacer
import app.ui.limitWidth

@Composable
fun TransactionHistoryScreen(
    viewModel: TransactionHistoryViewModel,
    onNavigationEvent: (HistoryEvent) -> Unit,
    onClose: () -> Unit
) {
    val context = LocalContext.current
    // These holders use plain remember, so they survive recomposition but are recreated when the
    // activity is recreated, unlike selectedStatus below.
    val transactionType = remember { FormField() }
    val transactionDate = remember { FormField() }
    val txnID = remember { FormField() }
    val mobNum = remember { PhoneFieldState() }
    // The two beneficiary holders are the only ones built with explicit arguments: the name field
    // uses 25 and the account field 18.
    val beneficiaryName = remember {
        FormField(minLength = 25, defaultValue = true)
    }
    val beneficiaryAccount = remember {
        FormField(minLength = 18, defaultValue = true)
    }
    // rememberSaveable keeps the selected status across activity recreation; an empty string means
    // no chip has been picked yet.
    val selectedStatus = rememberSaveable { mutableStateOf("") }
    // This is kept as a State object and read through .value when the chip group is built, so new
    // emissions from the flow recompose the chips.
    val statusList =
        viewModel.statusList.collectAsStateWithLifecycle()
    // Stays null until the view model publishes a label; the null case is handled below.
    val selectedDateRange by viewModel.dateRangeLabel.collectAsStateWithLifecycle()

    // The callback changes nothing unless the result is RESULT_OK and the extras carry a
    // TransactionTypeItem under "DATA". A cancelled result or a missing extra leaves both the
    // field and the query as they were.
    val selectTransactionType = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.extras?.getParcelable<TransactionTypeItem>("DATA")
            data?.let {
                // The user sees the display name, while the view model gets the code, so the field
                // text and the query value differ.
                transactionType.setText(it.displayName)
                viewModel.searchQuery = it.transactionTypeCode
            }
        }
    }

    // One instance serves both the keyboard done action and the Apply button, so both paths apply
    // the same captured fields. It is created again on every composition.
    val onApplyFilter = ApplyFiltersAction(
        transactionDate,
        mobNum,
        txnID,
        beneficiaryName,
        beneficiaryAccount,
        selectedStatus,
        viewModel,
        onApply = onClose
    )

    // Runs on each composition. A non-null label is written into the date field each time, and a
    // null label leaves the field untouched.
    selectedDateRange?.let {
        transactionDate.setText(it)
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        // Vertical scrolling keeps the lower fields and the Apply button reachable when the form
        // is taller than the screen.
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())
        ) {

            Spacer(dimensionResource(R.dimen.margin_extra_large))
            IconLabelBorderedButton(
                field = transactionDate,
                hint = stringResource(R.string.text_select_date),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                onClick = remember(onNavigationEvent) { OnEventAction(onNavigationEvent) }
            )

            Spacer(dimensionResource(R.dimen.margin_regular))
            ModifiedTextField(
                field = txnID,
                label = stringResource(R.string.text_transaction_id),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                imeAction = ImeAction.Next,
                onNext = ToggleAction(mobNum),
            )

            Spacer(dimensionResource(R.dimen.margin_regular))
            PhoneNumberTextField(
                phoneNumberState = mobNum,
                stringResource(R.string.text_mobile_number),
                PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                onDone = onApplyFilter
            )

            Spacer(dimensionResource(R.dimen.margin_regular))
            ModifiedTextField(
                field = beneficiaryName,
                label = stringResource(R.string.text_beneficiary_name),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                imeAction = ImeAction.Next,
                allowOnlyLetters = true
            )
            Spacer(dimensionResource(R.dimen.margin_regular))
            ModifiedTextField(
                field = beneficiaryAccount,
                label = stringResource(R.string.text_bene_account),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                imeAction = ImeAction.Next,
                numericOnly = true
            )

            Spacer(dimensionResource(R.dimen.margin_medium))
            IconLabelButton(
                transactionType,
                stringResource(R.string.text_transaction_type),
                PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                onIcon = ClearSearchAction(transactionType, viewModel),
                onClick = OpenTransactionTypeAction(context, selectTransactionType)
            )

            // Rebuilt on each composition from the latest status list and the saved selection, so
            // the chips and the selected state stay in sync.
            val chipGroupItem = ChipGroupItem(
                selectedStatus,
                chips = statusList.value
            )

            ChipGroup(
                Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_medium))
                    .border(
                        BorderStroke(1.dp, Color.Gray),
                        RoundedCornerShape(dimensionResource(R.dimen.round_corner_regular))
                    ),
                stringResource(R.string.text_transaction_status),
                chipGroupItem
            )
            // Only the date field's validity controls whether the button is enabled; the other
            // fields do not affect it.
            Button(
                text = stringResource(R.string.text_apply),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                enabled = transactionDate.isValid(),
                onClick = remember(onApplyFilter) { InvokeCallbackAction(onApplyFilter) }
            )
            // Two medium spacers in a row leave a double margin below the button.
            Spacer(dimensionResource(R.dimen.margin_medium))
            Spacer(dimensionResource(R.dimen.margin_medium))
        }
    }
}

/**
 * Hosts the supplied content in a full-size, width-limited Scaffold. The top bar's navigation
 * click sends ScreenAction.Default through NavigateBackAction.
 */
@Composable
fun TransactionHistoryTopBar(
    content: @Composable (PaddingValues) -> Unit = HistoryComposables.contentWithPadding,
    onNavigationEvent: (ScreenAction) -> Unit
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .limitWidth(),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_transaction_history),
                onNavigationClick = remember(onNavigationEvent) { NavigateBackAction(onNavigationEvent) },
            )
        },
        content = content
    )
}
