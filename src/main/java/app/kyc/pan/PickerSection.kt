/*
 * Shows the contents of the source-choice dialog: a centred heading above the file picker sources,
 * where choosing a document starts the crop flow.
 */
package app.kyc.pan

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

@Composable
fun PickerSection(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    Column(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.margin_large),
            bottom = dimensionResource(R.dimen.margin_regular),
        )
    ) {
        Text(
            stringResource(R.string.text_choose_from),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_large)),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6,
        )
        // A document pick hands its Uri to CropImageLauncher, whose crop intent runs on the
        // launcher created in PanCardContent, so the cropped file comes back to that screen's
        // result callback.
        FilePickerSources(
            false,
            onDocumentClick = CropImageLauncher(context, launcher)
        )
    }
}
