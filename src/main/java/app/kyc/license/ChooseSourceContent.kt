/*
 * Shows a "choose from" prompt above the file picker sources and sends a picked document into
 * cropping. The caller supplies the Context and the result launcher. LaunchCropAction uses both
 * when a document Uri arrives, so the crop result goes to whatever callback that launcher was
 * registered with.
 */
package app.kyc.license

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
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
import app.widget.FilePickerSources
import com.renreren.mahaepay_aeps.R

@Composable
fun ChooseSourceContent(
    context: Context,
    pickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    Column(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.margin_large),
            bottom = dimensionResource(R.dimen.margin_regular)
        )
    ) {
        Text(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_large)),
            text = stringResource(R.string.text_choose_from),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
        )
        // A new LaunchCropAction is built on each composition. The first argument is passed
        // through unchanged.
        FilePickerSources(
            false,
            onDocumentClick = LaunchCropAction(context, pickerLauncher)
        )
    }
}
