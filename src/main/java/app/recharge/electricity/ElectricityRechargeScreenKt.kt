/*
 * Builds the Compose UI for the electricity recharge screen. ElectricityRechargeScreen wraps a
 * Scaffold whose top bar reports ReceiptNavigationClose on back, and whose body goes to
 * RechargeBodyContent with the scaffold padding and the current Context. RechargeContent passes
 * the current UiModel and a shared sheet-visibility flag to RechargeBottomSheet, which is drawn
 * inside a BoxWithConstraints scope. The other composables draw the static notes from a string
 * array, a clickable list of note strings, and a form layout that shows the notes section.
 */
package app.recharge.electricity

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.shared.result.UiModel
import app.ui.FormField
import app.ui.HorizontalSpacer
import app.ui.Spacer as VerticalSpacer
import app.widget.TopAppBar

@Composable
fun ElectricityRechargeScreen(
    viewModel: ElectricityRechargeViewModel,
    onNavigation: (ReceiptNavigation) -> Unit
) {
    val screenTitle = stringResource(R.string.text_electricity)
    // The Context is read once here and passed down, so RechargeBodyContent can build the PIN
    // verification intent without reading the composition local again.
    val context = LocalContext.current

    // The top bar's back action only emits ReceiptNavigationClose, and this screen leaves only
    // through onNavigation.
    Scaffold(
        topBar = {
            TopAppBar(
                title = screenTitle,
                onBack = { onNavigation(ReceiptNavigation.ReceiptNavigationClose) }
            )
        },
        content = { padding ->
            RechargeBodyContent(viewModel, onNavigation, padding, context)
        }
    )
}

@Composable
fun RechargeNotesSection() {
    // A bordered, lightly tinted box: both the stroke and the background use the theme colour at
    // 5% alpha.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                BorderStroke(
                    dimensionResource(R.dimen.stroke_regular),
                    MaterialTheme.colors.primaryVariant.copy(alpha = 0.05f)
                ),
                RoundedCornerShape(dimensionResource(R.dimen.round_corner_medium))
            )
            .background(MaterialTheme.colors.onSurface.copy(alpha = 0.05f))
            .padding(dimensionResource(R.dimen.margin_medium))
    ) {
        val notes = stringArrayResource(id = R.array.electricity_notes)
        // Each note gets a vertical spacer before it and a bullet string in front of it, so an
        // empty array draws only the padded, bordered box.
        for (note in notes) {
            VerticalSpacer()
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.bullet), style = MaterialTheme.typography.overline)
                HorizontalSpacer()
                Text(text = note, style = MaterialTheme.typography.overline)
            }
        }
    }
}

@Composable
fun NotesList(notes: List<String>, onNoteClick: (String) -> Unit) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
    ) {
        // Rows have no key and are tracked by position. A click reports the note text itself, so
        // the callback cannot tell duplicate notes apart.
        items(notes) { note ->
            Text(text = note, modifier = Modifier.clickable { onNoteClick(note) })
        }
    }
}

@Composable
fun RechargeContent(
    uiModel: UiModel<*>,
    showSheet: MutableState<Boolean>,
    viewModel: ElectricityRechargeViewModel
) {
    BoxWithConstraints {
        // Type arguments are erased at runtime, so this cast does no check. It only lets the
        // star-projected model be passed as UiModel<Any>. Sheet then receives the
        // BoxWithConstraints scope as its argument.
        @Suppress("UNCHECKED_CAST")
        RechargeBottomSheet(viewModel, uiModel as UiModel<Any>, showSheet).Sheet(this)
    }
}

@Composable
fun RechargeFormLayout(
    operatorName: FormField,
    operatorCode: FormField,
    isConsumerNameEditable: MutableState<Boolean>,
    onFooterClick: () -> Unit,
    onSubmit: () -> Unit,
    states: List<String>,
    dropDowns: List<String>,
    onHeaderClick: () -> Unit,
    onItemClick: (String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize()
            .padding(dimensionResource(R.dimen.margin_medium))
    ) {
        // The list's single item is the notes section.
        item {
            RechargeNotesSection()
        }
    }
}
