/*
 * Fills the capture-options dialog with a centred heading above the file-picker sources. A picked
 * document is handed to LaunchCropAction, which copies the image to a temporary file and opens the
 * crop screen through the caller's launcher.
 */
package aadhaar.upload.ui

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
import com.renreren.mahaepay_aeps.R
import app.widget.FilePickerSources

@Composable
internal fun ChooseFromContent(
    context: Context,
    cropLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {

    Column(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.margin_large),
                bottom = dimensionResource(id = R.dimen.margin_regular)
            )
    ) {
        Text(
            text = stringResource(id = R.string.text_choose_from),
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.margin_large)),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )

        // Each picked Uri goes to a new LaunchCropAction. The crop is launched only if the
        // temporary copy was saved, so a failed save leaves the dialog open with no result.
        FilePickerSources(false, onDocumentClick = LaunchCropAction(context,cropLauncher))
    }
}
