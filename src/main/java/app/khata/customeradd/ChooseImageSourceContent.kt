/*
 * Shows a centred "choose from" heading above an image-source picker with two routes. A camera
 * result is written straight into pathState. A document pick goes to OnImagePicked, which saves a
 * copy and launches cropLauncher with a uCrop intent.
 */
package app.khata.customeradd

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.widget.FilePickerSources as ImageSourcePicker
import com.renreren.mahaepay_aeps.R

internal class ChooseImageSourceContent(
    private val pathState: MutableState<String>,
    private val context: Context,
    private val cropLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    @Composable
    fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The column has large top padding and regular bottom padding. Only the heading adds its
        // own horizontal padding.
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
            // The path callback is remembered against pathState, so the picker gets the same
            // object across recompositions.
            val onPathSelected = remember(pathState) { OnImagePathChanged(pathState) }
            ImageSourcePicker(
                onCameraClick = onPathSelected,
                onDocumentClick = OnImagePicked(context, cropLauncher)
            )
        }
    }
}
