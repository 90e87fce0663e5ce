/*
 * Renders the add-or-edit khata transaction form and passes user actions to a view model and a
 * navigation callback. CreateKhataTxnScreen picks the top-bar title from the view model's credit
 * type and pending-save flag, collects the transaction and image-upload flows, and shows
 * CreateKhataTxnContent inside a container driven by the transaction model. CreateKhataTxnContent
 * keeps the locally chosen receipt (path, bitmap, placeholder, picker visibility) in remembered
 * state and copies the view model's LiveData into the field states on every recomposition. Field
 * edits, receipt results and submission go to handler objects built from that shared state, and a
 * view-model message opens an alert.
 */
package app.khata3

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.AmountInputField as AmountFieldState
import app.ui.ReceiptImage
import app.ui.FormField as TextFieldState
import app.ui.UiModelContent as UiModelContainer
import app.ui.Spacer as VerticalSpacer
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectAsStatefulState
import app.ui.rememberFlowWithLifecycle
import app.widget.AlertDialog
import app.widget.ModifiedTextField as AmountTextField
import app.widget.DateField
import app.widget.ModifiedTextField as InputTextField
import app.widget.LoadingButton
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.livedata.observeAsState
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.khata.customer.txns.CreateKhataTxnViewModel
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.KhataCreditType
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange

@Composable
fun CreateKhataTxnScreen(
    model: CreateKhataTxnViewModel = viewModel(),
    onNavigationEvent: (CreateKhataTxnNavigation) -> Unit
) {
    // An unlisted credit type gives an empty string, which the title logic below treats as having
    // no suffix.
    val creditTitle = when (model.creditType) {
        KhataCreditType.CREDIT_GIVEN -> stringResource(id = R.string.due)
        KhataCreditType.CREDIT_RECEIVED -> stringResource(id = R.string.received)
        else -> ""
    }
    Scaffold(
        topBar = {
            val title = if (model.pendingSave) {
                stringResource(id = R.string.text_edit_txn)
            } else if (creditTitle.isEmpty()) {
                stringResource(id = R.string.text_add_txn)
            } else {
                "${stringResource(id = R.string.text_add_txn)} - $creditTitle"
            }
            TopAppBar(title = title, onBackClick = { onNavigationEvent(CreateKhataTxnNavigation.PickAttachmentNavigation) })
        }
    ) { innerPadding ->
        val txnState by rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel(loading = false))
        // Both flows start from a non-loading UiModel, so the container has a value before the
        // first emission. The upload state is held as a State object rather than delegated, so its
        // flag can be reset below.
        val validationState = rememberFlowWithLifecycle(model.getImageUploadState()).collectAsState(UiModel(loading = false))
        // A validation error is shown through the transaction state and then cleared
        if (validationState.value.isErrorEnabled) {
            // The flag is set before UiModelContainer reads txnState in this same pass. The upload
            // flag is then cleared, so the same upload model does not raise the error again.
            txnState.isErrorEnabled = true
            validationState.value.isErrorEnabled = false
        }
        // This holder is shared with LoadingButton. Because it is overwritten from
        // txnState.loading on every recomposition, any value written elsewhere lasts only until
        // this scope recomposes.
        val loading = remember { mutableStateOf(false) }
        loading.value = txnState.loading
        UiModelContainer(
            modifier = Modifier.padding(innerPadding),
            uiModel = txnState,
            scrollable = true,
            isLoading = txnState.loading
        ) {
            // The EventForwarder turns a receipt URL passed to onViewReceipt into a
            // FilePreviewNavigation on the same callback.
            CreateKhataTxnContent(model, txnState, loading, onNavigationEvent, EventForwarder(onNavigationEvent))
        }
    }
}

@Composable
fun CreateKhataTxnContent(
    model: CreateKhataTxnViewModel,
    status: UiModel<*>,
    loading: MutableState<Boolean>,
    onNavigate: (CreateKhataTxnNavigation) -> Unit,
    onViewReceipt: (String) -> Unit = {}
) {
    Box {
        val context = LocalContext.current
        // An empty path means no local receipt is chosen. That test decides whether the Remove
        // link or the View link appears below.
        val selectedFilePath = remember { mutableStateOf("") }
        val selectedBitmap = remember { mutableStateOf<Bitmap?>(null) }
        val placeholderResId = remember { mutableStateOf(R.drawable.ic_receipt) }
        // Picker visibility survives configuration changes through rememberSaveable. The chosen
        // path, bitmap and captured URI use plain remember, so they do not survive such a change.
        val showImagePickerDialog = rememberSaveable { mutableStateOf(false) }
        val capturedImageUri = remember { mutableStateOf("") }

        val amount by model.descriptionInput.observeAsState("")
        val description by model.remarksInput.observeAsState("")
        val receiptUrl by model.referenceInput.observeAsState(null)
        // The field states are saved across recreation, but their text is reassigned from the view
        // model on every recomposition, so the view-model values override any saved text.
        val dateState = rememberSaveable { mutableStateOf(TextFieldState()) }
        val amountState = rememberSaveable { mutableStateOf(AmountFieldState()) }
        val descriptionState = rememberSaveable { mutableStateOf(TextFieldState()) }
        amountState.value.text = amount
        descriptionState.value.text = description

        // Each activity result builds a fresh CropResultHandler from the receipt holders and the
        // context, then applies it to that result.
        val receiptLauncher = rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            CropResultHandler(selectedBitmap, showImagePickerDialog, context, selectedFilePath)(result)
        }

        Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(id = R.dimen.margin_medium))) {
            val date = model.dateText.observeAsState("").value
            dateState.value.text = date
            // The navigation fires once each time the status becomes successful.
            LaunchedEffect(status.isSuccessEnabled) {
                if (status.isSuccessEnabled) {
                    onNavigate(CreateKhataTxnNavigation.ShowSummaryNavigation)
                }
            }

            DateField(
                state = dateState.value,
                label = stringResource(id = R.string.text_select_date),
                icon = Icons.Filled.DateRange,
                onClick = DismissAction(onNavigate)
            )
            VerticalSpacer()
            // maxLength caps the amount at 13 characters, and the number keyboard limits what can
            // be typed.
            AmountTextField(
                state = amountState.value,
                label = stringResource(id = R.string.text_amount),
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Number,
                maxLength = 13,
                onValueChange = SetAmountHandler(model)
            )
            VerticalSpacer()
            InputTextField(
                state = descriptionState.value,
                label = String.format(
                    stringResource(id = R.string.optional_fields),
                    stringResource(id = R.string.text_description)
                ),
                imeAction = ImeAction.Done,
                onValueChange = SetDateHandler(model)
            )
            VerticalSpacer(dimensionResource(id = R.dimen.margin_medium))
            Text(
                text = String.format(
                    stringResource(id = R.string.optional_fields),
                    stringResource(id = R.string.text_upload_receipt)
                )
            )
            VerticalSpacer()
            ReceiptImage(
                bitmap = selectedBitmap.value,
                imageUrl = receiptUrl,
                placeholder = painterResource(id = placeholderResId.value),
                onClick = { showImagePickerDialog.value = true }
            )
            // The path state is a non-null String, so this check is simply non-empty.
            if (selectedFilePath.value.isNullOrEmpty().not()) {
                VerticalSpacer(dimensionResource(id = R.dimen.margin_extra_small))
                Text(
                    text = stringResource(id = R.string.text_remove),
                    modifier = Modifier
                        .clickable {
                            // Resetting all three restores the initial placeholder look. The empty
                            // path also hides this Remove link and lets View reappear if a stored
                            // URL exists.
                            selectedFilePath.value = ""
                            selectedBitmap.value = null
                            placeholderResId.value = R.drawable.ic_receipt
                        }
                        .padding(start = dimensionResource(id = R.dimen.margin_regular)),
                    color = MaterialTheme.colors.primaryVariant,
                    style = MaterialTheme.typography.h3
                )
            }
            // View applies only to a stored receipt URL when no local file is picked. With a URL
            // and an empty path, View shows; once a file is picked, only Remove shows.
            if (receiptUrl.isNullOrEmpty().not() && selectedFilePath.value.isNullOrEmpty()) {
                VerticalSpacer(dimensionResource(id = R.dimen.margin_extra_small))
                Text(
                    text = stringResource(id = R.string.text_view),
                    modifier = Modifier
                        .clickable { receiptUrl?.let { onViewReceipt(it) } }
                        .padding(start = dimensionResource(id = R.dimen.margin_regular)),
                    color = MaterialTheme.colors.primaryVariant,
                    style = MaterialTheme.typography.h3
                )
            }

            VerticalSpacer(dimensionResource(id = R.dimen.margin_large))
            LoadingButton(
                text = stringResource(id = R.string.text_submit),
                enabled = amountState.value.isValid() && dateState.value.isValid(),
                loading = loading,
                onClickEvent = SubmitTxnAction(model, amountState, dateState, descriptionState, selectedBitmap, selectedFilePath)
            )
        }
        // Dismissing the dialog only clears the visibility flag and leaves any chosen receipt as
        // it is.
        if (showImagePickerDialog.value) {
            Dialog(onDismissRequest = { showImagePickerDialog.value = false }) {
                // ReceiptPickerContent is built with the shared holders and the launcher, then
                // invoked at once to emit its content inside the dialog.
                ReceiptPickerContent(
                    capturedImageUri,
                    placeholderResId,
                    selectedBitmap,
                    selectedFilePath,
                    showImagePickerDialog,
                    context,
                    receiptLauncher
                )()
            }
        }
        // The default of (false, "") keeps the alert hidden until the view model emits. The first
        // value controls visibility and the second value is the message text.
        val showDialog = model.messageEvent.observeAsState(Pair(false, ""))
        if (showDialog.value.first) {
            AlertDialog(
                message = showDialog.value.second,
                onDismiss = ClearErrorAction(model)
            )
        }
    }
}
