/*
 * Holds three row-scoped composable labels that the screen's buttons can share. Each one is a
 * single centered Text read from a string resource, so it follows the current locale.
 */
package app.intra.transfer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R

// Shared contents of the text buttons on the intra transfer screen.
object IntraTransferComposables {
    internal val okButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok),
            textAlign = TextAlign.Center
        )
    }

    internal val viewRequestButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_view_request),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Uses the same ok string and alignment as okButtonLabel, so the two labels render
     * identically.
     */
    internal val secondOkButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok),
            textAlign = TextAlign.Center
        )
    }
}
