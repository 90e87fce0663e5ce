/*
 * Composable body of the document picker: a heading, followed by the file sources list. A click on
 * a document goes to an ImageCropLauncher built from the given context and activity result
 * launcher. Apart from building that ImageCropLauncher, neither argument is used here.
 */
package app.galravik.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.widget.FilePickerSources
import com.renreren.mahaepay_aeps.R
import androidx.activity.compose.ManagedActivityResultLauncher as FilePickerLauncher

@Composable
fun DocumentPickerContent(
    context: Context,
    launcher: FilePickerLauncher<Intent, ActivityResult>
) {

    // Top padding is margin_large and bottom padding is margin_regular, and children stack from
    // the top at the start edge.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(
            top = dimensionResource(id = R.dimen.margin_large),
            bottom = dimensionResource(id = R.dimen.margin_regular)
        )
    ) {
        // The heading gets its own horizontal margin_large padding, because the column only pads
        // vertically.
        Text(
            text = stringResource(R.string.text_choose_from),
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.margin_large)),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        FilePickerSources(
            false,
            onDocumentClick = app.galravik.ui.ImageCropLauncher(context, launcher)
        )
    }
}
