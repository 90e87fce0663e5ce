/*
 * Top app bar with the AEPS title and a back icon; a back press is handled by
 * AepsEventDispatcher(onAction).
 */
package app.aeps.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R

@Composable
fun AepsTitleContent(
    onAction:(NavOrderDestination) -> Unit
) {
    // The back handler is rebuilt only when onAction changes.
    TopAppBar(
        title = stringResource(R.string.text_aeps),
        showNavigationIcon = true,
        onBack = remember(onAction) { AepsEventDispatcher(onAction) }
    )
}
