/*
 * Shows a heading above the file picker sources and ties the document option to the crop flow. The
 * column gets only top and bottom padding, while the heading has its own horizontal margin.
 * Choosing a document runs CropImageAction with the same context and launcher this class holds, so
 * the cropped image is delivered through that launcher's result callback.
 */
package app.lead.document

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R
import app.widget.FilePickerSources
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.unit.dp

class DocumentSourceContent(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(
                start = 0.dp,
                top = dimensionResource(id = R.dimen.margin_large),
                end = 0.dp,
                bottom = dimensionResource(id = R.dimen.margin_regular)
            )
        ) {
            // The centred heading is padded horizontally by margin_large, the same dimension as
            // the column's top margin.
            Text(
                text = stringResource(id = R.string.text_choose_from),
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.margin_large)
                ),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            // Each recomposition builds a new CropImageAction. Choosing a document starts its
            // load, save and crop sequence.
            FilePickerSources(
                false,
                onDocumentClick = CropImageAction(
                    context = context,
                    launcher = launcher
                )
            )
        }
    }
}
