/*
 * Composable section that offers document sources for the voter ID image. A column padded with
 * margin_large on top and margin_regular below shows a centred h6 heading from text_choose_from.
 * Under the heading sits FilePickerSources. Each document click builds a new ImageCropAction from
 * the given context and launcher and invokes it with the value that was clicked.
 */
package app.kyc.voter

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.widget.FilePickerSources
import com.renreren.mahaepay_aeps.R

@Composable
fun VoterIDPickerContent(
    context: Context,
    intentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    Column(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.margin_large),
            bottom = dimensionResource(R.dimen.margin_regular)
        )
    ) {
        Text(
            text = stringResource(id = R.string.text_choose_from),
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.margin_large)
            ),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        // The camera source is turned off, so only document choices reach onDocumentClick, and no
        // action object is kept between clicks.
        FilePickerSources(
            isCameraEnabled = false,
            onDocumentClick = {
                ImageCropAction(context, intentLauncher).invoke(it)
            }
        )
    }
}
