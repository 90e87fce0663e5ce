/*
 * Draws a titled column that offers camera, gallery and document sources through
 * FilePickerSources, and wires each source to a callback in this package. The callback for a
 * gallery pick, PdfPreviewUpdater, writes directly into the caller's drawable, bitmap, path and
 * loading states. A document pick goes to LaunchCropAction, which starts cropping through the
 * launcher. The crop result then comes back through whatever callback that launcher was registered
 * with. The caller owns all four states and the launcher, so this composable only reads and writes
 * them.
 */
package app.sysatro

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.widget.FilePickerSources
import com.renreren.mahaepay_aeps.R

@Composable
fun DocumentPickerContent(
    drawableState: MutableState<Int?>,
    bitmapState: MutableState<Bitmap?>,
    pathState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    Column(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.margin_large),
            bottom = dimensionResource(R.dimen.margin_regular),
        ),
    ) {
        Text(
            text = stringResource(R.string.text_choose_from),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_large)),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2,
        )

        // The states are used as keys, so the same updater instance survives recompositions and is
        // rebuilt only when one of the state objects is replaced.
        val updater = remember(drawableState, bitmapState, pathState, loadingState) {
            PdfPreviewUpdater(drawableState, bitmapState, pathState, loadingState)
        }

        FilePickerSources(
            isCameraEnabled = true,
            onCameraClick = ValidatePathAction,
            onGalleryClick = updater,
            onDocumentClick = LaunchCropAction(context, launcher),
        )
    }
}
