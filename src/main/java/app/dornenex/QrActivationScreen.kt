/*
 * Renders a form that takes a UPI ID, submits it to QrActivationViewModel and shows the returned
 * text in a success dialog. QrActivationScreen collects the view model's UiModel stream and passes
 * each value to ClickableBox, which builds the icon, text field and submit button inside a lazy
 * list. Submitting launches submitQrActivation in the view model's coroutine scope. When a UiModel
 * arrives with isSuccessEnabled set, the screen copies its data into saved state for
 * SuccessMessage, and ClickableBox clears the field and resets that flag on the same object.
 */
package app.dornenex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import app.ui.LoaderOverlay
import app.ui.Spacer
import app.ui.UpiIdField
import app.ui.rememberFlowWithLifecycle
import app.util.updateLoadingState as updateStatus
import app.widget.Button
import app.widget.DialogSurface
import app.widget.ModifiedTextField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dornenex.QrActivationViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

@Composable
fun QrActivationScreen(
    model: QrActivationViewModel = viewModel(),
    onEvent: (QrEvent) -> Unit
) {
    // Both values use rememberSaveable so an open dialog and its message survive configuration
    // changes; successData has to be set before showSuccessDialog turns true, because the dialog
    // reads it with a non-null assertion.
    var showSuccessDialog by rememberSaveable { mutableStateOf(false) }
    var successData by rememberSaveable { mutableStateOf<String?>(null) }

    Scaffold(topBar = {
        TopAppBar(
            title = stringResource(R.string.text_qr_activation),
            onBack = { onEvent(QrEvent.CloseEvent) }
        )
    }) { innerPadding ->
        val uiModel = rememberFlowWithLifecycle(model.uiState).collectAsState(initial = UiModel(loading = false))

        LoaderOverlay(
            modifier = Modifier.padding(innerPadding),
            uiModel = uiModel.value,
            onDismiss = EmptyAction
        ) {
            // Here it is the current UPI ID text; the coroutine runs in viewModelScope, so it is
            // cancelled with the view model rather than when this screen leaves composition.
            ClickableBox(uiModel.value) {
                model.viewModelScope.launch {
                    model.submitQrActivation(it)
                }
            }
        }

        // The success flag is used once: the form item clears it after emptying the field and only
        // the saved dialog flag keeps the dialog up, so later recompositions do not reopen it after
        // it is dismissed.
        if (uiModel.value.isSuccessEnabled) {
            // The data is copied into saved state because the flag on uiModel is reset once the
            // form item handles it, and the dialog must still show the message afterwards.
            successData = uiModel.value.data
            showSuccessDialog = true
        }

        if (showSuccessDialog) {
            // The dismiss callback and the OK button clear the same flag, so the dialog closes
            // either way.
            DialogSurface({ showSuccessDialog = false }) {
                SuccessMessage(data = successData!!) {
                    showSuccessDialog = false
                }
            }
        }
    }
}

@Composable
fun ClickableBox(uiModel: UiModel<String>, onSubmit: (String) -> Unit) {
    LazyColumn(Modifier.fillMaxWidth()) {
        item(content = QrComposables.iconItemContent)
        item {
            Spacer(dimensionResource(R.dimen.margin_extra_large))

            // The field is saveable so typed text survives configuration changes, while status is
            // plain remembered state passed with uiModel to updateStatus and then to the button as
            // its loading flag.
            val upiField = rememberSaveable { UpiIdField() }
            val status = remember { mutableStateOf(false) }
            updateStatus(uiModel, status)
            // The input text and its error are cleared before the success flag is reset, so each
            // successful submit empties the form once.
            if (uiModel.isSuccessEnabled) {
                upiField.text = ""
                upiField.hideError()
                uiModel.isSuccessEnabled = false
            }
            ModifiedTextField(
                fieldState = upiField,
                label = stringResource(R.string.text_upi_id),
                contentPadding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                )
            )
            Spacer(dimensionResource(R.dimen.margin_large))
            Button(
                text = stringResource(R.string.text_submit),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                enabled = upiField.isValid(),
                loading = status,
                onClick = { onSubmit(upiField.text) }
            )
        }
    }
}

@Composable
fun SuccessMessage(data: String, onOkClick: (Unit) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(dimensionResource(R.dimen.margin_large))
        Image(
            painterResource(R.drawable.ic_success_green),
            null,
            Modifier.size(dimensionResource(R.dimen.icon_size_large))
        )
        Spacer(dimensionResource(R.dimen.margin_regular))
        Text(stringResource(R.string.text_success), color = colorResource(R.color.success_green))
        Spacer(dimensionResource(R.dimen.margin_regular))
        Text(
            data,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_medium)),
            textAlign = TextAlign.Center
        )
        Spacer(dimensionResource(R.dimen.margin_regular))
        TextButton(onClick = { onOkClick(Unit) }, content = QrComposables.okButtonContent)
        Spacer(dimensionResource(R.dimen.margin_regular))
    }
}
