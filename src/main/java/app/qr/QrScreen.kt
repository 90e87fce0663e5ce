/*
 * Renders a UPI QR screen: a scaffold whose top bar has a share action, and whose body wraps a
 * lazy list with the QR image, data text and logos in a loader overlay. The view model's uiState
 * controls loading, and when its data is a String a QR bitmap is generated from it, while qrData
 * supplies the shown text. The list writes its window bounds into shared rect state. The share
 * action later crops the on-screen view to those bounds, so cropping depends on layout having run
 * first.
 */
package app.qr

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.ImageCropUtils
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle
import androidx.compose.runtime.livedata.observeAsState
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.qr.QrViewModel
import com.renreren.shared.result.UiModel

/**
 * Back navigation reports QrItem.Placeholder through onEvent, and the model defaults to the
 * view-model-scoped QrViewModel.
 */
@Composable
fun QrScreen(
    model: QrViewModel = viewModel(),
    onEvent: (QrItem) -> Unit
) {

    val context = LocalContext.current
    val title = stringResource(id = R.string.text_upi_qr)
    // Starts as null and is filled only by the LaunchedEffect below; remember keeps it across
    // recompositions but not across configuration changes.
    val previewBitmap = remember {
        mutableStateOf<Bitmap?>(null)
    }
    // Until the flow emits, uiState is a UiModel with loading false, so the overlay does not begin
    // in a loading state.
    val uiState by rememberFlowWithLifecycle(model.uiState).collectAsState(initial = UiModel(loading = false))
    // Falls back to an empty string until the LiveData holds a value, which matches the non-null
    // String that QrActionButton takes.
    val qrData = model.qrData.observeAsState("")

    /** to manipulate toolbar view **/
    val toolbarBitmap = remember {
        mutableStateOf<Bitmap?>(null)
    }
    // Null until QrActionButton is first laid out; that composable writes it and the share click
    // reads it, so a tap before layout hands crop a null rect.
    val rect = remember {
        mutableStateOf<Rect?>(null)
    }
    // The root view captured here is the view that ImageCropUtils.crop snapshots when sharing.
    val view = LocalView.current


    Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                actions = {
                    Icon(
                        imageVector = Icons.Default.Share,
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.margin_medium))
                            .size(dimensionResource(id = R.dimen.load_image_small))
                            .clickable {
                                // Every tap posts a separate callback to the main looper after 500
                                // ms, so several quick taps queue several crops and several
                                // shares.
                                Handler(Looper.getMainLooper())
                                    .postDelayed(Runnable {
                                        toolbarBitmap.value =
                                            ImageCropUtils.crop(view = view, rect = rect.value)
                                        // share receives the whole view model as data, not the
                                        // qrData string, together with the freshly cropped bitmap.
                                        share(
                                            context = context,
                                            data = model,
                                            title = title,
                                            bitmap = toolbarBitmap.value,
                                        )
                                    }, 500.toLong())
                            },
                        contentDescription = null
                    )
                },
                onBack = { onEvent.invoke(QrItem.Placeholder) }
            )
        },
    ) {
        // Keyed on uiState, so the effect restarts for every new UiModel; a model whose data is
        // not a String, such as a loading one with null data, leaves the previous bitmap in place.
        LaunchedEffect(key1 = uiState) {
            if (uiState.data is String)
                // The cast repeats the check because uiState is a delegated property, and Kotlin
                // does not smart-cast delegated properties.
                previewBitmap.value = ImageCropUtils.createQrBitmap(context, uiState.data as String)
        }

        /** initiate loader to update ui **/
        LoaderOverlay(
            modifier = Modifier.padding(it),
            uiModel = uiState,
            emptyContent = QrComposableSingletons.previewLambda,
            isLoading = uiState.loading,
            content = {
                if (!uiState.loading) {
                    // Receives the bitmap MutableState itself rather than its value, so the list
                    // recomposes when the effect later sets the bitmap.
                    QrActionButton(
                        bitmap = previewBitmap,
                        data = qrData.value,
                        rect = rect
                    )
                }
            }
        )

    }

}

/**
 * Lays out the QR content and the logo row in one lazy list and publishes that list's window
 * bounds for cropping.
 */
@Composable
fun QrActionButton(
    bitmap: MutableState<Bitmap?>,
    data: String,
    rect: MutableState<Rect?>,
) {
    LazyColumn(
        modifier = Modifier
            .onGloballyPositioned {
                // This modifier comes before padding in the chain, so the recorded bounds cover
                // the whole column including its padding; they are rewritten after every layout
                // pass.
                rect.value = it.boundsInWindow()
            }
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.margin_medium)),
        content = {
            qrListContent(title = data, bitmap = bitmap)
            item(content = QrComposableSingletons.logosRowLambda)
        }
    )
}
