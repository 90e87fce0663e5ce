/*
 * Draws the filled check icon with a null content description, so accessibility services treat it
 * as decoration.
 */
package app.widget

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable

@Composable
fun ChipLeadingSlot() {
    Icon(
        imageVector = Icons.Filled.Check,
        contentDescription = null
    )
}
