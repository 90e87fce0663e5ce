package app.khata3

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.LocalContext
import app.ui.ImageCropUtils
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.Spacer
import app.ui.UiModelContent
import app.widget.Button
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.khata.customer.txns.CreateKhataTxnViewModel
import com.renreren.shared.util.KhataCreditType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The "you gave" (Due) / "you got" (Received) entry the transaction fragment shows: its date (the
 * picker opens through DismissNavigation; a new entry starts on today), the amount, an optional
 * description and an optional bill photo (from the gallery; an entry's stored bill opens in the
 * document preview). Submit saves it through CreateKhataTxnImageUploadJob (which uploads the photo
 * first; create, or edit when the fragment opened an entry); once saved the ledger opens again. The fuller
 * CreateKhataTxnScreen in KhataTxnScreen.kt is written against ViewModel members that do not
 * exist. In the ViewModel the amount is kept in descriptionInput and the description in
 * remarksInput, as the fragment fills them for an edit.
 */
@Composable
fun KhataTxnScreen(
    model: CreateKhataTxnViewModel = viewModel(),
    onNavigation: (CreateKhataTxnNavigation) -> Unit
) {
    val ui = model.uiState.collectAsState()
    val date = model.dateText.observeAsState("")
    val amount = model.descriptionInput.observeAsState("")
    val description = model.remarksInput.observeAsState("")
    val storedReceipt = model.referenceInput.observeAsState("")
    val context = LocalContext.current
    // The picked bill, copied into the app's cache as a file to upload.
    val receiptPath = rememberSaveable { mutableStateOf<String?>(null) }
    val pickReceipt = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            receiptPath.value = ImageCropUtils.saveBitmapToFile(context, bitmap)
        }
    }
    LaunchedEffect(model) {
        if (model.dateText.value.isNullOrEmpty()) {
            model.dateText.value = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
        }
    }
    // Once saved, back to the ledger (a fresh one, which shows the new balance).
    LaunchedEffect(ui.value) {
        if (ui.value.isSuccessEnabled) onNavigation(CreateKhataTxnNavigation.ShowSummaryNavigation)
    }
    val title = when {
        model.pendingSave -> stringResource(R.string.text_edit_txn)
        model.creditType == KhataCreditType.CREDIT_RECEIVED -> stringResource(R.string.text_add_txn) + " - " + stringResource(R.string.received)
        else -> stringResource(R.string.text_add_txn) + " - " + stringResource(R.string.due)
    }
    Scaffold(topBar = { TopAppBar(title = title, onBackClick = { onNavigation(CreateKhataTxnNavigation.PickAttachmentNavigation) }) }) { padding ->
        UiModelContent(modifier = Modifier.padding(padding), uiModel = ui.value, showError = true) {
            Column(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium))) {
                OutlinedButton(
                    onClick = { onNavigation(CreateKhataTxnNavigation.DismissNavigation) },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(date.value.ifEmpty { stringResource(R.string.text_select_date) })
                }
                Spacer()
                OutlinedTextField(
                    value = amount.value,
                    onValueChange = { text -> model.descriptionInput.value = text.filter { it.isDigit() || it == '.' } },
                    label = { Text(stringResource(R.string.text_amount)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer()
                OutlinedTextField(
                    value = description.value,
                    onValueChange = { model.remarksInput.value = it },
                    label = { Text(String.format(stringResource(R.string.optional_fields), stringResource(R.string.text_description))) },
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(dimensionResource(R.dimen.margin_medium))
                Text(
                    text = String.format(stringResource(R.string.optional_fields), stringResource(R.string.text_upload_receipt)),
                    modifier = Modifier.clickable { pickReceipt.launch("image/*") },
                    color = MaterialTheme.colors.primary
                )
                if (receiptPath.value != null) {
                    Text(
                        text = stringResource(R.string.text_remove),
                        modifier = Modifier.clickable { receiptPath.value = null }.padding(top = dimensionResource(R.dimen.margin_small))
                    )
                } else if (storedReceipt.value.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.text_view),
                        modifier = Modifier.clickable { onNavigation(CreateKhataTxnNavigation.FilePreviewNavigation(storedReceipt.value)) }
                            .padding(top = dimensionResource(R.dimen.margin_small))
                    )
                }
                Spacer(dimensionResource(R.dimen.margin_large))
                val loading = remember { androidx.compose.runtime.mutableStateOf(false) }
                loading.value = ui.value.loading
                Button(
                    text = stringResource(R.string.text_submit),
                    enabled = amount.value.isNotEmpty() && date.value.isNotEmpty(),
                    loadingState = loading,
                    onClick = {
                        // The form shows dd-MM-yyyy; the entry is saved with yyyy-MM-dd.
                        val day = SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(date.value) ?: Date()
                        val txnDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day)
                        model.viewModelScope.launch {
                            CreateKhataTxnImageUploadJob(model, receiptPath.value, amount.value, txnDate, description.value).invoke()
                        }
                    }
                )
            }
        }
    }
}
