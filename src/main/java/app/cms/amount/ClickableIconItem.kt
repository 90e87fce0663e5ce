/*
 * Lays out one text button in a full-width row, centred on both axes. The button's body is drawn
 * by ViewInfoButtons.viewInfoButton, and a click runs the supplied callback.
 */
package app.cms.amount

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import app.cms.amount.ViewInfoButtons

@Composable
fun ClickableIconItem(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.margin_medium),
                vertical = dimensionResource(R.dimen.margin_small)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The wrapper is remembered with onClick as its key, so the same InvokeClickAction is
        // reused across recompositions until a different callback is passed.
        TextButton(onClick = remember(onClick) { InvokeClickAction(onClick) }) {
            // Here this is the button's RowScope, passed on so the content can use row modifiers.
            ViewInfoButtons.viewInfoButton(this)
        }
    }
}
