/*
 * Builds the Compose UI for choosing and sending a customer reminder. ReminderScreen collects the
 * view model's uiState flow, shows an alert while that state reports success, and wraps
 * ReminderContent in a loader overlay. ReminderContent reads the due date, customer details and
 * selected reminder type from the model's LiveData. It lays out two type choices, a customer card,
 * an optional date field and an action button. Type taps go through ReminderTypeChooser to
 * ReminderTypeItem, and are then handed to ReminderTypeSelectHandler with the shared
 * dateDialogVisible state, which SendReminderAction also receives for the button click.
 */
package app.khata.reminder

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import app.ui.LoaderOverlay
import app.ui.ValidatedInput
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.AlertDialog
import app.widget.Button
import app.widget.DateField as DatePicker
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.KhataReminderViewModel
import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.ReminderType
import com.renreren.shared.result.UiModel

/**
 * Groups the reminder composables so callers reach them as ReminderComponents members.
 */
object ReminderComponents {
    /**
     * Draws one selectable icon tile with its caption; the tile counts as selected only when its
     * label string equals the label of the currently selected type, so two types sharing a label
     * would both light up.
     */
    @Composable
    fun ReminderTypeItem(label:String, type: ReminderType, @DrawableRes icon:Int = R.drawable.upi_logo, onSelect:()->Unit = { }) {
        Box(modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.round_corner_regular)))
            .clickable { onSelect() }
            .background(
                MaterialTheme.colors.primary.run { if (label == type.label) {
                    // Selected tile: primary colour at 35% opacity, e.g. the SEND_REMINDER tile
                    // while SEND_REMINDER is selected.
                    this.copy(alpha = 0.35f)
                } else {
                    // Unselected tile keeps only a 5% tint of primary, so the 0.35 versus 0.05
                    // contrast marks the choice.
                    this.copy(alpha = 0.05f)
                }
                })
            .padding(dimensionResource(R.dimen.margin_medium)),
            contentAlignment = Alignment.CenterEnd) {
            Image(painterResource(icon), null, modifier = Modifier.size(dimensionResource(R.dimen.icon_size_regular)), contentScale = ContentScale.Fit)
        }
        // The spacer and caption are emitted into the caller's layout, so inside
        // ReminderTypeChooser's Column they stack below the icon box.
        VerticalSpacer(dimensionResource(R.dimen.margin_small))
        Text(label, modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular)), textAlign = TextAlign.Center, style = MaterialTheme.typography.overline)
    }

    /**
     * Hosts the reminder flow; the back arrow is reported to the caller as the Secondary action
     * rather than handled here.
     */
    @Composable
    fun ReminderScreen(model: KhataReminderViewModel = viewModel(), onNavigationEvent: (KhataReminderAction) -> Unit) {
        Scaffold(topBar = {
            TopAppBar(stringResource(R.string.text_manage_reminder), onBackClick = { onNavigationEvent(KhataReminderAction.Secondary) })
        }) { paddingValues ->
            val uiState by rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel<Any>(loading = false))
            // The alert shows while the state reports success; closing it returns the state to idle.
            if (uiState.isSuccessEnabled) {
                AlertDialog(message = "${uiState.data}", onDismiss = { model.uiState.value = UiModel(isLoading = false, message = null) })
            }
            // The overlay is given both the whole UiModel and its loading flag, and draws the form
            // as its content.
            LoaderOverlay(modifier = Modifier.padding(paddingValues), uiModel = uiState, showLoader = true, loading = uiState.loading) {
                ReminderContent(model, uiState, onNavigationEvent)
            }
        }

    }

    @Composable
    fun ReminderContent(
        model: KhataReminderViewModel,
        uiModel: UiModel<*>,
        onAction: (KhataReminderAction) -> Unit
    ) {
        // rememberSaveable keeps the same ValidatedInput across recompositions and configuration
        // changes, so typed or picked dates are not lost.
        val input = rememberSaveable { mutableStateOf(ValidatedInput()) }
        val dateString by model.dueDate.observeAsState("")
        // Runs on every recomposition, so the field is overwritten with the model's due date each
        // time; it starts as an empty string until the LiveData emits.
        input.value.setText(dateString)
        val customerDetails = model.customerDetails.observeAsState()
        // Falls back to SEND_REMINDER until the model emits a type, so the button label and
        // highlight have a value on first frame.
        val selectedType = model.reminderType.observeAsState(ReminderType.SEND_REMINDER)
        // Keyed on uiModel.loading, so a fresh state holding the new flag is created whenever
        // loading changes, keeping the button's spinner in step with uiState.
        val loading = remember(uiModel.loading) { mutableStateOf(uiModel.loading) }

        val types = listOf(
            Pair(ReminderType.SEND_REMINDER, R.drawable.ic_alarm),
            Pair(ReminderType.SET_DUE_DATE, R.drawable.ic_set_due_date)

        )
        // Starts hidden; its value decides whether the date field is shown and whether the button
        // waits for a valid date.
        val dateDialogVisible = rememberSaveable { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.margin_medium))
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Select Reminder Type", style = MaterialTheme.typography.h6)
            VerticalSpacer()
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) { types.forEach {
                Box(Modifier.weight(1f)) { ReminderTypeChooser(item = it, selectedType.value) {
                    // Builds the selection handler from the model and visibility state, then calls
                    // it with the tapped type.
                    ReminderTypeSelectHandler(model, dateDialogVisible)(it.first)
                } }
            } }

            VerticalSpacer(dimensionResource(R.dimen.margin_extra_large))

            // Customer Info Card
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(dimensionResource(R.dimen.round_corner_medium)),
                elevation = dimensionResource(R.dimen.elevation_regular)
            ) {
                CustomerDetails(customerDetails.value)
            }
            if (dateDialogVisible.value) {
                VerticalSpacer(dimensionResource(R.dimen.margin_large))
                // Shown only while the date field is visible; its callback reports the Primary
                // action to the caller.
                DatePicker(state = input.value, label = stringResource(R.string.text_select_date), icon = Icons.Default.DateRange) {
                    onAction(KhataReminderAction.Primary)
                }
            }
            // The button below is always enabled while no date field is visible; once the field is
            // visible it is enabled only when the input passes isValid().
            VerticalSpacer(dimensionResource(R.dimen.margin_large))

            // Main Action Button
            Button(
                text = selectedType.value.label,
                enabled = if (dateDialogVisible.value) input.value.isValid() else true,
                loading = loading,
                onClick = SendReminderAction(dateDialogVisible, model,input)
            )
        }

    }

    /**
     * Adapts a type and icon pair to ReminderTypeItem and hands the whole pair back to onSelect,
     * which is empty by default.
     */
    @Composable
    fun ReminderTypeChooser(item:Pair<ReminderType, Int>, type: ReminderType, onSelect:(Pair<ReminderType, Int>) -> Unit = { }){
        Column(modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End) {
            VerticalSpacer()
            // Passes this item's label together with the selected type, which is what
            // ReminderTypeItem compares to pick its highlight.
            ReminderTypeItem(item.first.label, type, item.second,
                onSelect = {
                    onSelect(item)

                })
        }


    }


}
