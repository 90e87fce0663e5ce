/*
 * Shows a top bar titled with the upload-document text, whose back action reports the Idle upload
 * state to the caller.
 */
package app.lead.document

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R

@Composable
internal fun UploadButtonContent(onEvent: (UploadState) -> Unit) {
    TopAppBar(
        title = stringResource(R.string.text_upload_document),
        onBackClick = { onEvent(UploadState.Idle) }
    )
}
