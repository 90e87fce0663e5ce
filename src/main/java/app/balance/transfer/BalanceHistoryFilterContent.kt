/*
 * Filter sheet body holding a single clickable date field and an Apply button. The field's text
 * follows the view model's dateRangeText flow. Tapping the field calls onDateClick. Apply runs
 * ApplyFilterCallback, which checks the field, clears and reloads the list, then calls
 * onApplyClick.
 */
package app.balance.transfer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.widget.Button as AppButton
import app.components.ClickableInputField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import app.ui.FormField

@Composable
fun balanceHistoryFilterContent(
    viewModel: BalanceTransferHistoryViewModel,
    onDateClick: () -> Unit,
    onApplyClick: () -> Unit
) {
    // Remembered so the field's text and validity survive recomposition; it is the filter's only
    // input state.
    val state = remember { FormField() }
    val dateRangeText by viewModel.dateRangeText.collectAsState()
    // Runs on every composition: a non-null range overwrites the field text, while null leaves
    // whatever text the field already had.
    dateRangeText?.let(state::setText)
    val applyFilterCallback = ApplyFilterCallback(
        state = state,
        viewModel = viewModel,
        finish = onApplyClick
    )

    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_extra_large)))
        ClickableInputField(
            state = state,
            text = stringResource(R.string.text_select_date),
            contentPadding = PaddingValues(
                start = dimensionResource(R.dimen.margin_medium),
                end = dimensionResource(R.dimen.margin_medium)
            ),
            onClick = remember(onDateClick) { DateClickAction(onDateClick) }
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_medium)))
        AppButton(
            text = stringResource(R.string.text_apply),
            contentPadding = PaddingValues(
                start = dimensionResource(R.dimen.margin_medium),
                end = dimensionResource(R.dimen.margin_medium)
            ),
            enabled = state.isValid(),
            onClick = remember(applyFilterCallback) { ApplyFilterAction(applyFilterCallback) }
        )
    }
}
