/*
 * Holds shared composable lambdas as object fields, so the same instances are passed on every
 * recomposition.
 */
package business.dashboard.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R

internal object ViewAllCache {
    /**
     * Content for a RowScope slot: the label fills the row's width and is centred within it.
     */
    val viewAllButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_view_all),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Composes nothing when invoked.
     */
    val emptyContent: @Composable () -> Unit = {
    }
}
