/*
 * Renders the certificate screen in Compose from two view model flows. uiState supplies the path
 * that the toolbar's share action uses, documentState supplies the InputStream shown by PdfViewer,
 * and a loader covers the content while either is loading. The back action is reported through
 * onNavigation, and a rationale dialog can send the user to the app's system settings page.
 */
package app.certificate

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.certificate.CertificateViewModel
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.FileType
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle
import app.ui.requestStoragePermission
import app.ui.shareFile
import app.widget.RenrerenToolBar
import app.widget.AlertDialog
import app.widget.PdfViewer
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import java.io.InputStream

@Composable
internal fun CertificateScreen(
    model: CertificateViewModel = viewModel(),
    onNavigation: (NavigationEvent) -> Unit,
) {
    val context = LocalContext.current
    // The Hilt fragment context wraps the hosting activity
    val activity = (LocalContext.current as FragmentContextWrapper).baseContext as AppCompatActivity
    // Remembered across recompositions; it decides whether the rationale dialog below is drawn.
    val showStorageRationale = remember { mutableStateOf(false) }
    // Collected with lifecycle awareness; before the first emission the state is a non-loading
    // model with no data, so sharing does nothing until a result arrives.
    val uiState by rememberFlowWithLifecycle(model.uiState).collectAsState(initial = UiModel(loading = false))
    // Held as State rather than delegated so that its value is read inside the content lambda,
    // where the stream is used.
    val pdfDocumentState = rememberFlowWithLifecycle(model.documentState).collectAsState(initial = UiModel(loading = false))

    Scaffold(
        topBar = {
            val orderId =
                model.orderIdState.asFlow().collectAsState(
                    initial = ""
                )
            val msg = if(orderId.value.isNotEmpty()) {
                // The toolbar title is the order id once it is non-empty; the initial empty string
                // shows the default certificate text.
                orderId.value
            } else stringResource(id = R.string.text_certificate)
            RenrerenToolBar(text = msg, onRightAction = {
                val data = uiState.data
                if (data != null) {
                    // Only reached when uiState holds data; the pair asks for PDF handling, and
                    // the first callback shares the data using the granted type's extension.
                    requestStoragePermission(
                        activity,
                        false to FileType.PDF,
                        { type ->
                            context.shareFile(
                                context.getString(R.string.text_renreren_certificate),
                                data, type.extension
                            ) {
                                // Runs as the completion callback of shareFile, after the file is
                                // handed off.
                                Toast.makeText(context, R.string.text_download_complete, Toast.LENGTH_SHORT).show()
                            }
                        }, {
                            // The second callback does nothing, so a refusal leaves the screen
                            // unchanged.
                            Unit
                        })
                }
            }, onLeftAction = {
                onNavigation(NavigationEvent.BackEvent)
            })
        }
    ) { paddingValues ->
        val pdfStream: MutableState<InputStream?> = remember {
            mutableStateOf(null)
        }

        // Reassigned on every recomposition, so the viewer always shows the latest document
        // stream, or nothing when data is null.
        pdfStream.value =
            pdfDocumentState.value.data

        // The loader covers the content while either the certificate request or the document
        // download is loading.
        LoaderOverlay(
            modifier = Modifier.padding(paddingValues),
            uiState,
            showLoader = pdfDocumentState.value.loading || uiState.loading
        ) {
            Box(modifier = Modifier.fillMaxSize()) {

                if (showStorageRationale.value) {
                    // Confirming opens the app's details page in system settings, where storage
                    // permission can be granted; both buttons close the dialog.
                    AlertDialog(
                        message = stringResource(
                            id = R.string.text_storage_rationale
                        ),
                        showCancelButton = true,
                        onDismiss = {
                            showStorageRationale.value = false
                        },
                        onConfirm = {
                            showStorageRationale.value = false
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                            ContextCompat.startActivity(context, intent, null)
                        })
                }

                val data = pdfStream.value
                // The viewer is composed only once a stream exists.
                if(data != null) {
                    PdfViewer(
                        data
                    )
                }
            }
        }

    }
}
