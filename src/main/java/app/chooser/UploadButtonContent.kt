/*
 * Draws the upload screen's top bar, whose back action sends a DocumentHeader event to onEvent.
 */
package app.chooser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R

class UploadButtonContent(
    private val onEvent: (DocumentListItem) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Remembered per onEvent, so recompositions pass TopAppBar the same callback instance
        // until onEvent changes.
        val chooseDocumentClick = remember(onEvent) {
            ChooseDocumentClick(onEvent)
        }
        TopAppBar(
            title = stringResource(R.string.text_upload_document),
            onBack = chooseDocumentClick
        )
    }
}
