package documentupload

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.chooser.DocumentListItem
import app.kyc.pan.ImageSourceButtons
import app.ui.LoaderOverlay
import app.widget.Button
import cashin.deposit.TitleTopBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.upload.DocumentUploadViewModel
import java.io.File

/**
 * The lead's proof of identity when it goes on without Aadhaar (readable form of the decompiled
 * app.chooser upload screen): a document type from the list (common/documentTypes), its picture
 * (both sides where the type asks for them) from the gallery, then Submit uploads it
 * (common/documentUpload). A document the server already holds (common/documentDetails) is shown
 * picked, and Submit goes on without sending it again. The header (close) goes back, the footer
 * (uploaded) on to the store information.
 */
@Composable
fun DocumentUploadScreen(viewModel: DocumentUploadViewModel, onValueChanged: (DocumentListItem) -> Unit) {
    val context = LocalContext.current
    val types by viewModel._docTypesState.collectAsState()
    val details by viewModel._docDetailsState.collectAsState()
    val upload by viewModel._uploadState.collectAsState()
    val loading = remember { mutableStateOf(false) }
    loading.value = upload.loading
    val front = viewModel.firstDocLink
    val back = viewModel.secondDocLink

    LaunchedEffect(viewModel) {
        viewModel.navigationFlow.collect { onValueChanged(DocumentListItem.DocumentFooter) }
    }

    Scaffold(topBar = {
        TitleTopBar(title = stringResource(R.string.text_upload_document), showSelect = false,
            onClose = { onValueChanged(DocumentListItem.DocumentHeader) })
    }) { padding ->
        LoaderOverlay(modifier = Modifier.padding(padding), uiModel = upload,
            isLoading = types.loading || details.loading || upload.loading) {
            val pad = PaddingValues(dimensionResource(R.dimen.margin_regular))
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(pad)) {
                Text(stringResource(R.string.text_select_document_type), Modifier.padding(pad))
                types.data.orEmpty().forEach { type ->
                    Row(Modifier.fillMaxWidth().clickable {
                        viewModel.docForm.setText(type.label)
                        viewModel.docForm.hint = type.docMapId.toString()
                        viewModel.isBothSides.value = type.description.side == "both"
                        front.value = null
                        back.value = null
                    }, verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = viewModel.docForm.hint == type.docMapId.toString(), onClick = null)
                        Text(type.label, Modifier.padding(pad))
                    }
                }
                if (viewModel.docForm.text.isNotEmpty()) {
                    Text(front.value?.let { File(it).name } ?: stringResource(R.string.text_select_document), Modifier.padding(pad))
                    ImageSourceButtons { uri -> front.value = copyToCache(context, uri, "document_front") }
                    if (viewModel.isBothSides.value) {
                        Text(back.value?.let { File(it).name } ?: stringResource(R.string.text_select_document), Modifier.padding(pad))
                        ImageSourceButtons { uri -> back.value = copyToCache(context, uri, "document_back") }
                    }
                }
                val sides = if (viewModel.isBothSides.value) listOf(front.value, back.value) else listOf(front.value)
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.text_submit),
                    padding = pad,
                    enabled = viewModel.docForm.text.isNotEmpty() && sides.all { !it.isNullOrEmpty() },
                    loading = loading,
                    onClick = {
                        // pictures picked here are files; a document the server holds is a link
                        if (sides.any { File(it!!).isFile }) {
                            viewModel.uploadDocument(front.value, if (viewModel.isBothSides.value) back.value else null)
                        } else {
                            onValueChanged(DocumentListItem.DocumentFooter)
                        }
                    }
                )
            }
        }
    }
}

/** The picked picture as a file of the app's cache (the upload sends files). */
private fun copyToCache(context: Context, uri: Uri, name: String): String {
    val file = File(context.cacheDir, "$name.jpg")
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    return file.path
}
