/*
 * Builds the ticket-raising screen in Compose. RaiseTicketScreen collects two flows from the view
 * model, the form state and the ticket-type options, and passes both to ContentBody. ContentBody
 * shows one of three views: a success message, a tappable list of ticket types, or the input form.
 * The view model owns the field states. The form reads them, writes one of them and sends clicks
 * back to the view model. One loading MutableState is refreshed from the form state on each
 * recomposition and is read by the submit button.
 */
package ticket.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.ticket.RaiseTicketViewModel
import com.renreren.shared.result.UiModel
import common.MessageText
import app.ui.RegexField as MultilineTextFieldState
import app.ui.UiModelContent as ResultContent
import app.ui.Spacer
import app.ui.RegexField as TextFieldState
import app.ui.rememberFlowWithLifecycle
import app.widget.Button
import widget.ClearableLabel
import app.widget.OutlinedButton as SecondaryButton
import app.widget.ModifiedTextField as TextFieldWithLabel
import app.widget.TopAppBar

/**
 * The back arrow reports TicketResult.Idle to the caller. Both flows start as a loading UiModel,
 * so the first frame shows a loading state until the first value arrives.
 */
@Composable
fun RaiseTicketScreen(viewModel: RaiseTicketViewModel, onEvent: (TicketResult) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_generate_ticket),
                onBack = { onEvent(TicketResult.Idle) })
        }
    ) { paddingValues ->
        val uiState by rememberFlowWithLifecycle(viewModel.formState)
            .collectAsState(initial = UiModel(loading = true))
        // This flow is collected separately from the form state. While its data is null or empty,
        // ContentBody falls through to the form.
        val ticketTypeOptions by rememberFlowWithLifecycle(viewModel.ticketTypeOptions)
            .collectAsState(initial = UiModel(loading = true))
        // Remembering the holder keeps the same MutableState object across recompositions, so the
        // Button in FormFields always gets the same instance.
        val loading = remember { mutableStateOf(false) }
        // Copying the flag on every recomposition makes the submit button's loading state follow
        // the form flow.
        loading.value = uiState.loading
        ResultContent(
            modifier = Modifier.padding(paddingValues),
            model = uiState,
            showContent = true,
            isLoading = loading.value
        ) {
            ContentBody(uiState, loading, ticketTypeOptions, viewModel, onEvent)
        }
    }
}


/**
 * The order of the when branches decides what is shown. A non-empty result message beats a
 * non-empty option list, and the option list beats the form. For example, once submission yields a
 * message, SuccessView appears even if options are still loaded.
 */
@Composable
fun ContentBody(
    result: UiModel<String>,
    loading: MutableState<Boolean>,
    ticketTypeOptions: UiModel<List<String>>,
    viewModel: RaiseTicketViewModel,
    onEvent: (TicketResult) -> Unit
) {
    val context = LocalContext.current
    BoxWithConstraints {
        val message = result.data
        val options = ticketTypeOptions.data
        when {
            // The success view's OK button reaches this lambda, which ignores the TicketResult and
            // calls viewModel.reset(). The screen-level onEvent is never called from this branch.
            !message.isNullOrEmpty() -> SuccessView(message = message, onEvent = { viewModel.reset() })
            // Each row passes its own text to onServiceTypeSelected.
            !options.isNullOrEmpty() -> LazyColumn {
                items(options) { option ->
                    OptionItem(text = option, onClick = viewModel::onServiceTypeSelected)
                }
            }
            else -> FormFields(
                serviceType = viewModel.serviceType,
                subject = viewModel.subject,
                description = viewModel.description,
                transactionId = viewModel.transactionId,
                viewModel = viewModel,
                loading = loading,
                onServiceTypeClick = viewModel::loadServiceTypes,
                onSubmitClick = { viewModel.submitTicket(context) }
            )
        }
    }
}

/**
 * Because the outer column uses SpaceBetween, the image stays at the bottom when the form is
 * shorter than the screen. The vertical scroll lets taller content move.
 */
@Composable
fun FormFields(
    serviceType: TextFieldState,
    subject: TextFieldState,
    description: MultilineTextFieldState,
    transactionId: TextFieldState,
    viewModel: RaiseTicketViewModel,
    loading: MutableState<Boolean>,
    onServiceTypeClick: () -> Unit,
    onSubmitClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_medium))
        ) {
            Spacer()

            // Without an order id the user picks the service type; otherwise the ticket is about a transaction
            if (viewModel.orderId.isNullOrEmpty()) {
                ClearableLabel(
                    state = serviceType,
                    text = stringResource(R.string.text_select_service_type),
                    onClick = { onServiceTypeClick() }
                )
                Spacer()
            } else {
                // This assignment runs during composition on every recomposition that has an order
                // id. It makes the transaction-id check below true and satisfies the service-type
                // part of the submit condition.
                serviceType.text = "Transaction"
            }
            // orderIdValid must hold a non-null value, or the !! throws. The read-only transaction
            // id field appears when that value is true or the service type is Transaction.
            if (viewModel.orderIdValid.value!! || serviceType.text == "Transaction") {
                TextFieldWithLabel(
                    state = transactionId,
                    label = stringResource(R.string.text_transaction_id),
                    readOnly = true
                )
                Spacer()
            }
            TextFieldWithLabel(
                state = subject,
                label = stringResource(R.string.text_subject)
            )
            Spacer()
            TextFieldWithLabel(
                state = description,
                label = stringResource(R.string.text_description)
            )

            Spacer()

            // The button is enabled only when service type, subject and description are all
            // non-empty. The transaction id is not checked. For example, subject "Refund" with a
            // blank description leaves it disabled.
            Button(
                text = stringResource(R.string.text_submit),
                enabled = serviceType.text.isNotEmpty() && subject.text.isNotEmpty() && description.text.isNotEmpty(),
                loading = loading,
                onClick = { onSubmitClick() }
            )
        }
        Image(
            painter = rememberImagePainter(R.drawable.ic_ticket_generation),
            contentDescription = null,
            modifier = Modifier.height(dimensionResource(R.dimen.dp_180))
        )
    }
}

/**
 * Renders one ticket-type row. The whole padded row is clickable and passes back exactly the text
 * it shows, followed by a divider.
 */
@Composable
fun OptionItem(text: String, onClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(text) }
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))
        )
        Divider()
    }
}

/**
 * Fills the available space with a surface painted in the theme's surface colour. The model and
 * the callback go unchanged to MessageText.
 */
@Composable
fun MessageBanner(
    model: UiModel<*>,
    onEvent: (TicketResult) -> Unit
) {

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
    ) {
        MessageText(model = model, onEvent = onEvent)
    }
}

/**
 * Shows a success icon, the message centred with horizontal padding, and an OK button. The OK
 * button always emits TicketResult.Idle to onEvent.
 */
@Composable
fun SuccessView(
    message: String,
    onEvent: (TicketResult) -> Unit
) {
    Column(
        modifier = Modifier.background(colorResource(R.color.White), RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally// Aligns children horizontally within the column
    ) {
        Spacer(height = dimensionResource(R.dimen.margin_large))
        Image(
            painter = painterResource(R.drawable.ic_success_green),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.icon_size_large))
        )
        Spacer(height = dimensionResource(R.dimen.margin_regular))
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_medium)),
            textAlign = TextAlign.Center
        )
        Spacer(height = dimensionResource(R.dimen.margin_regular))
        SecondaryButton(
            text = stringResource(R.string.ok),
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.margin_medium)),
            onClick = { onEvent(TicketResult.Idle) }
        )
        Spacer(height = dimensionResource(R.dimen.margin_regular))
    }
}
