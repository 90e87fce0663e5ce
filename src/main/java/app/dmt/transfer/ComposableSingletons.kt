/*
 * Holds one shared composable lambda, so the button label is not rebuilt as a new lambda on each
 * use.
 */
package app.dmt.transfer

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R

object ComposableSingletons {

    /**
     * Renders the localized validate text, centred, inside a button row.
     */
    val validateButtonLabel: @Composable RowScope.() -> Unit = {
         Text(stringResource(R.string.text_validate), textAlign = TextAlign.Center)
    }
}
