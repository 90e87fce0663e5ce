/*
 * Shows the QR body only when the UI model is not loading. While loading, this draws nothing, and
 * whatever is around it handles the loading view.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import com.renreren.shared.result.UiModel

/**
 * The title here is the body's data text, not the toolbar title. The infoState passed through is
 * the one the toolbar's share action reads.
 */
internal class BtQrBodyContent(private val bitmapState: MutableState<Bitmap?>,
                                   private val title: State<String>,
                                   private val infoState: MutableState<Rect?>,
                                   private val uiState: State<UiModel<Any>>,) {

    @Composable
    operator fun invoke(){
        // Reads uiState during composition, so a change in loading redraws or removes the body.
        if (!uiState.value.loading) {
            BtQrBody(
                bitmapState = bitmapState,
                title = title,
                infoState = infoState
            )
        }
    }
}
