/*
 * Composable body of the receipt picker sheet: a centred title above a set of file sources. Each
 * source is wired to a handler that writes into the shared states passed in. Camera picks store
 * their path in the text state, and gallery picks go through FilePickedHandler, which sets the
 * icon, bitmap, path and visibility. Document picks start a crop through the activity launcher,
 * and the result goes to whatever callback that launcher was registered with.
 */
package app.khata3

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.widget.FilePickerSources
import com.renreren.mahaepay_aeps.R

class ReceiptPickerContent(
    private val textState: MutableState<String>,
    private val iconState: MutableState<Int>,
    private val bitmapState: MutableState<Bitmap?>,
    private val pathState: MutableState<String>,
    private val visible: MutableState<Boolean>,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    /**
     * Must be called from a composable context, because it reads dimension and string resources.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.margin_large),
                bottom = dimensionResource(R.dimen.margin_regular)
            )
        ) {
            Text(
                text = stringResource(R.string.text_choose_from),
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_large)),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )

            FilePickerSources(
                isCameraEnabled = true,
                onCameraClick = remember(textState) { PathSelectedHandler(textState) },
                onGalleryClick = remember(iconState, bitmapState, pathState, visible) {
                    FilePickedHandler(iconState, bitmapState, pathState, visible)
                },
                onDocumentClick = CropLauncher(context, launcher)
            )
        }
    }
}
