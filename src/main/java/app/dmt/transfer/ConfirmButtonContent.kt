/*
 * Composable function object that draws a centred button label chosen by a flag fixed at
 * construction.
 */
package app.dmt.transfer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R

class ConfirmButtonContent(private val isConfirm: Boolean): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // true shows the ok string and false shows the cancel string, both read from resources at
        // composition.
        val label = if (isConfirm) stringResource(R.string.ok) else stringResource(R.string.text_cancel)
        Text(label, textAlign = TextAlign.Center)
    }
}
