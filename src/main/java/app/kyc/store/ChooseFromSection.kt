/*
 * Composable body for an image-source dialog: a centred heading above a FilePickerSources row
 * whose document choice is routed into LaunchCropCallback. The caller supplies the Context and an
 * activity-result launcher, so picking a file starts the crop screen and the cropped result is
 * delivered to whoever registered that launcher. The section keeps no state of its own, so it can
 * be rebuilt freely inside the dialog.
 */
package app.kyc.store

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
fun ChooseFromSection(
    context: Context,
    cropLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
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
            style = MaterialTheme.typography.h6
        )
        // A new LaunchCropCallback is built on each recomposition; it only holds the context and
        // launcher references, so nothing is lost by recreating it.
        FilePickerSources(
            false,
            onDocumentClick = LaunchCropCallback(
                context = context,
                cropLauncher = cropLauncher
            ),
        )
    }
}
