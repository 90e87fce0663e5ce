/*
 * Draws the image source chooser as a column with a centred heading above the file picker sources.
 * Choosing a document passes its Uri to a LaunchCropAction, which opens the crop screen through
 * the launcher supplied here. The cropped result therefore arrives in the callback the launcher
 * was registered with, not in this class. The context and launcher are only passed on, so both
 * must outlive the composition that uses them.
 */
package app.passport

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.widget.FilePickerSources
import com.renreren.mahaepay_aeps.R

internal class ImagePickerContent(
    private val context: Context,
    private val cropLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The column gets vertical margins only, a large one on top and a regular one below, both
        // read from dimension resources.
        val pickerModifier = Modifier.padding(
            top = dimensionResource(id = R.dimen.margin_large),
            bottom = dimensionResource(id = R.dimen.margin_regular)
        )
        Column(pickerModifier) {
            // The heading adds its own horizontal margin, because the column has none.
            Text(
                text = stringResource(R.string.text_choose_from),
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.margin_large)),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )
            // A new LaunchCropAction is created on each recomposition, using the same context and
            // launcher every time.
            FilePickerSources(false, onDocumentClick = LaunchCropAction(context, cropLauncher))
        }
    }
}
