/*
 * Composable filter form in a padded, vertically scrolling column. It holds a date field that
 * shows the view model's range text and calls onDateSelect when tapped, a transaction id field
 * whose edits go to the controller, and an apply button. The date field state is remembered across
 * recompositions, while the apply action is rebuilt on each pass from the current fields, view
 * model and onApply.
 */
package app.history2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.ui.FormField
import app.ui.Spacer
import app.ui.ValidatedInput as TextFieldController
import androidx.compose.runtime.livedata.observeAsState
import app.widget.Button
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.quaritec.history.QuaritecHistoryViewModel

@Composable
fun HistoryFilterSheetContent(
    viewModel: QuaritecHistoryViewModel,
    onDateSelect: () -> Unit,
    transactionId: FormField,
    onApply: () -> Unit,
    transactionIdController: TextFieldController
) {
    Column(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.margin_medium))
            .verticalScroll(rememberScrollState())
    ) {
        // Remembered so the mirrored range text survives recomposition instead of being reset to a
        // fresh FormField.
        val selectedDate = remember { FormField() }

        // Mirror the selected date range text into the date field
        viewModel.dateRangeText.observeAsState().value?.let {
            selectedDate.setText(it)
        }

        // Not remembered, so each recomposition builds a new ApplyFilterAction around the same
        // selectedDate instance.
        val applyFilter = ApplyFilterAction(selectedDate, viewModel, transactionId, onApply)

        Spacer(dimensionResource(R.dimen.margin_extra_large)) // spacing from top

        Spacer(dimensionResource(R.dimen.margin_regular))

        // Date Range field
        components.SelectableField(
            selectedDate,
            stringResource(R.string.text_select_date), onClick = onDateSelect
        )

        Spacer(dimensionResource(R.dimen.margin_regular))

        // Transaction Id field
        app.widget.TextFieldWithLabel(
            value = transactionId,
            label = stringResource(R.string.text_transaction_id),
            imeAction = ImeAction.Next,
            onValueChange = TransactionIdChangeHandler(transactionIdController)
        )

        Spacer(dimensionResource(R.dimen.margin_medium))

        Spacer(dimensionResource(R.dimen.margin_medium))

        // Apply button
        Button(
            text = stringResource(R.string.text_apply),
            onClick = {
                applyFilter()
            }
        )

        Spacer(dimensionResource(R.dimen.margin_medium)) // final bottom spacing
    }
}
