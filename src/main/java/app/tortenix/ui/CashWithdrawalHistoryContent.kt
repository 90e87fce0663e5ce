/*
 * Builds the filter form for cash withdrawal history: a date button, a status chip group and an
 * Apply button, stacked in a scrolling column. The remembered FormField holds the date-range text,
 * which is refreshed from the view model's label on each recomposition. The Apply button is
 * enabled only while that field is valid. On click it runs a StatusFilterAction, which reads the
 * same FormField and statusState that the chips are given, so all three share that state.
 */
package app.tortenix.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.FormField
import app.ui.Spacer
import app.widget.Button
import app.widget.ChipGroup
import app.widget.ChipGroupItem
import app.widget.ChipItem
import app.widget.IconLabelBorderedButton
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryViewModel

/**
 * Filter screen body for cash withdrawal history.
 */
@Composable
fun CashWithdrawalHistoryContent(
    viewModel: CashWithdrawalLimitHistoryViewModel,
    onDateClick: () -> Unit,
    statusState: MutableState<String>,
    historyState: State<List<ChipItem>>,
    onApplyClick: () -> Unit,
) {
    // Remembered so the field, its text and its error flag survive recomposition instead of being
    // reset each frame.
    val formState = remember { FormField() }
    // observeAsState subscribes to the label, so a new date range recomposes this body.
    val dateRange = viewModel.dateRangeLabel.observeAsState()
    // Copies the latest label into the field during composition; while the label is null the field
    // keeps its earlier text.
    dateRange.value?.let { formState.setText(it) }
    // Built again on each recomposition, so it always captures the current formState, viewModel,
    // statusState and onApplyClick.
    val onStatusFilterClick = StatusFilterAction(formState, viewModel, statusState, onApplyClick)
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Spacer(margin = dimensionResource(id = R.dimen.margin_extra_large))
        // Shows the date text held in formState and hands clicks to onDateClick, which opens the
        // picker.
        IconLabelBorderedButton(
            field = formState,
            hint = stringResource(R.string.text_select_date),
            paddingValues = PaddingValues(
                start = dimensionResource(id = R.dimen.margin_medium),
                end = dimensionResource(id = R.dimen.margin_medium),
            ),
            onClick = remember(onDateClick) { { onDateClick() } },
        )
        Spacer(margin = dimensionResource(id = R.dimen.margin_medium))
        // The chips get the same statusState that StatusFilterAction reads on Apply, with the
        // current chip list from historyState.
        ChipGroup(
            label = stringResource(id = R.string.text_withdrawal_status),
            items = ChipGroupItem(statusState, historyState.value),
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_medium))
                .border(
                    BorderStroke(1.dp, androidx.compose.ui.graphics.Color.LightGray),
                    RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_regular)),
                ),
        )
        Spacer(margin = dimensionResource(id = R.dimen.margin_medium))
        // The enabled flag follows formState.isValid(), and StatusFilterAction checks validity
        // again before it filters.
        Button(
            text = stringResource(id = R.string.text_apply),
            enabled = formState.isValid(),
            paddingValues = PaddingValues(
                start = dimensionResource(id = R.dimen.margin_medium),
                end = dimensionResource(id = R.dimen.margin_medium),
            ),
            onClick = remember(onStatusFilterClick) { ApplyClickAction(onStatusFilterClick) },
        )
        Spacer(margin = dimensionResource(id = R.dimen.margin_medium))
        Spacer(margin = dimensionResource(id = R.dimen.margin_medium))
    }
}
