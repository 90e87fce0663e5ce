package app.galravik.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.kyc.pan.ImageSourceButtons
import app.ui.LoaderOverlay
import app.widget.Button
import cashin.deposit.TitleTopBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.certificate.CertificateUploadViewModel
import components.SelectableField
import java.io.File

/**
 * A business certificate (readable form of CertificateUploadScreen.kt, which does not compile): its
 * kind picked from the document types, its front (and back, for two-sided kinds) from the gallery,
 * uploaded as that kind. [onEvent] hears UploadSuccessEvent once it is stored.
 */
@Composable
fun CertificateUploadScreen(
    viewModel: CertificateUploadViewModel,
    onEvent: (CertificateUploadViewModel.UploadEvent) -> Unit
) {
    val context = LocalContext.current
    val types by viewModel.documentTypesState.collectAsState()
    val upload by viewModel.uploadState.collectAsState()
    val picking = remember { mutableStateOf(false) }
    val front = remember { mutableStateOf<String?>(null) }
    val back = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    loading.value = upload.loading

    LaunchedEffect(viewModel) { viewModel.eventFlow.collect(onEvent) }

    Scaffold(topBar = { TitleTopBar(title = stringResource(R.string.text_certificate), showSelect = false) }) { padding ->
        LoaderOverlay(modifier = Modifier.padding(padding), uiModel = upload) {
            val pad = PaddingValues(dimensionResource(R.dimen.margin_regular))
            Column(Modifier.fillMaxSize().padding(pad)) {
                SelectableField(state = viewModel.formState, label = stringResource(R.string.text_upload_document), padding = pad) {
                    picking.value = true
                }
                if (picking.value) {
                    types.data.orEmpty().forEach { type ->
                        Text(type.label, Modifier.fillMaxWidth().clickable {
                            picking.value = false
                            viewModel.formState.hint = type.docMapId.toString()
                            viewModel.formState.setText(type.label)
                            viewModel.isBothSides.value = type.description.side == "both"
                        }.padding(pad))
                    }
                }
                if (viewModel.formState.text.isNotEmpty()) {
                    Text(front.value?.let { File(it).name } ?: stringResource(R.string.text_upload_document))
                    ImageSourceButtons { uri -> front.value = copyToCache(context, uri, "certificate_front") }
                    if (viewModel.isBothSides.value) {
                        Text(back.value?.let { File(it).name } ?: stringResource(R.string.text_upload_document))
                        ImageSourceButtons { uri -> back.value = copyToCache(context, uri, "certificate_back") }
                    }
                }
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.text_upload),
                    enabled = front.value != null && (!viewModel.isBothSides.value || back.value != null),
                    loading = loading,
                    onClick = { viewModel.uploadDocument(front.value!!, back.value.takeIf { viewModel.isBothSides.value }) }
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
