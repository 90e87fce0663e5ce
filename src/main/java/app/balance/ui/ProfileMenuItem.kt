/*
 * Shows the profile menu entry as h4 text in the theme's onSurface color; tapping it sends a
 * PROFILE ProfileOnClick event through ProfileClickAction.
 */
package app.balance.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.dimensionResource as dimen
import com.renreren.mahaepay_aeps.R

@Composable
fun ProfileMenuItem(
    onEvent: (HomeEvent) -> Unit,
) {
    // Padding comes before clickable in the chain, so only the area inside the padding reacts to
    // taps.
    val modifier = Modifier.padding(
            horizontal = dimen(R.dimen.margin_medium),
            vertical = dimen(R.dimen.margin_regular)
    )
    // Keyed on onEvent, so the same handler object is reused across recompositions and rebuilt
    // only when onEvent changes.
    val onClick = remember(onEvent) { ProfileClickAction(onEvent) }

    Text(
        text = stringResource(R.string.text_manager_profile),
        style = androidx.compose.material.MaterialTheme.typography.h4,
        color = androidx.compose.material.MaterialTheme.colors.onSurface,
        modifier = modifier
           .clickable(onClick = onClick),
    )
}
