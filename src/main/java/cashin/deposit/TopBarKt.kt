/*
 * Draws a column with a one-line title bar, then an optional progress loader, then the caller's
 * content. The title gets the localized select text as a prefix unless showSelect is false. The
 * close button runs the caller's onClose through a remembered InvokeAction, and DefaultOnClose
 * does nothing when no onClose is passed.
 */
package cashin.deposit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.renreren.mahaepay_aeps.R
import app.ui.ProgressSpinner as ProgressLoader

@Composable
fun TitleTopBar(
    title: String,
    showSelect: Boolean = true,
    showLoader: Boolean = false,
    onClose: () -> Unit = DefaultOnClose,
    modifier: Modifier = Modifier.fillMaxWidth(),
    content: @Composable () -> Unit = {}
) {
    Column(modifier = modifier) {
        TopAppBar(
            backgroundColor = MaterialTheme.colors.surface,
            elevation = dimensionResource(R.dimen.elevation_regular)
        ) {
            // With showSelect true and title "Branch", this reads the select string, a space, then
            // Branch. weight(1f, true) gives the text the row's spare width so the close icon
            // stays at the end, and a long title is cut to one line with an ellipsis.
            Text(
                text = if (showSelect) "${stringResource(R.string.text_select)} $title" else title,
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.margin_medium))
                    .weight(1f, true)
                    .alignByBaseline(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1
            )
            // The click handler is only recreated when onClose changes.
            val onCloseAction = remember(onClose) { InvokeAction(onClose) }
            IconButton(
                onClick = onCloseAction,
                modifier = Modifier.alignByBaseline()
            ) {
                // contentDescription is null, so accessibility services get no label for this
                // close icon.
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }

        // The loader sits between the bar and the content rather than over them.
        if (showLoader) ProgressLoader()

        content()
    }
}

/** Default close action that does nothing. */
object DefaultOnClose : () -> Unit {
    override fun invoke() = Unit
}
