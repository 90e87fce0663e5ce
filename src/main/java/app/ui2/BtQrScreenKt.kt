/*
 * Builds the QR screen. It collects the view model's UI state and data text, loads a QR bitmap
 * from the state's string data whenever the state changes, and shows it in a lazy column. The body
 * writes its window bounds into infoState. The toolbar share action gets that same infoState
 * together with the view, so both sides share one Rect state. Back navigation sends
 * QrItem.Placeholder through onEvent.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.btqr.BtQrViewModel
import com.renreren.shared.result.UiModel
import app.qr.QrItem
import app.ui.UiModelContent
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar as AppToolBar

@Composable
fun BtQrScreen(model: BtQrViewModel = viewModel(), onEvent: (QrItem) -> Unit) {
    // Toolbar
    val title = stringResource(id = R.string.text_bt_qt)
    // Starts from UiModel(loading = false), so the first frame before any emission is drawn as not
    // loading.
    val uiState = rememberFlowWithLifecycle(model.uiState)
        .collectAsState(initial = UiModel(loading = false))
    // Content
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    // Kept apart from bitmapState. The share action gets only this state and shares whatever it
    // holds when its delayed step runs.
    val previewBitmapState = remember { mutableStateOf<Bitmap?>(null) }
    // Written by BitmapStateUpdater with the LazyColumn's window bounds and read by the toolbar
    // share action.
    var infoState = remember { mutableStateOf<Rect?>(null) }
    // The body title comes from the view model's data text, while the toolbar uses the string
    // resource above.
    val dataText: State<String> = model.dataText
        .collectAsState()
    val context = LocalContext.current
    // The host View is passed to the share action together with the bounds in infoState.
    val view = LocalView.current

    Scaffold(
        topBar = {
            AppToolBar(
                title = title,
                actions = {
                    with(
                        ToolbarContent(
                            context = context,
                            previewBitmapState = previewBitmapState,
                            title = title,
                            infoState = infoState,
                            view = view
                        )
                    ) { invoke() }
                },
                onBack = remember(onEvent) {
                    // Keyed on onEvent, so recompositions reuse the same back action unless the
                    // callback changes.
                    EmitEventAction(
                        onEvent = onEvent
                    )
                }
            )
        },
        content = { innerPadding ->
            LaunchedEffect(uiState.value) {
                // The effect restarts for each new UiModel value, which rebuilds the bitmap from
                // its data. Data that is not a String keeps the previous bitmap.
                LoadBitmapCoroutine(
                    bitmapState = bitmapState,
                    context = context,
                    dataState = uiState
                ).invoke()
            }

            UiModelContent(
                modifier = Modifier.padding(innerPadding),
                uiModel = uiState.value,
                loader = { CircularProgressIndicator() },
                loading = uiState.value.loading,
                content = {
                    BtQrBodyContent(
                        bitmapState = bitmapState,
                        title = dataText,
                        infoState = infoState,
                        uiState = uiState
                    ).invoke()
                }
            )
        }
    )
}

/**
 * Remembers the positioning callback by infoState and the item builder by title and bitmapState,
 * so recompositions reuse them unless those state objects change.
 */
@Composable
fun BtQrBody(bitmapState: MutableState<Bitmap?>, title: State<String>, infoState: MutableState<Rect?>) {
    LazyColumn(
        modifier = Modifier
            .onGloballyPositioned(remember(infoState) { BitmapStateUpdater(infoState = infoState) })
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.margin_medium)),
        content = remember(title, bitmapState) {
            BtQrContentBuilder(
                title = title,
                qrBitmapState = bitmapState
            )
        }
    )
}
