/*
 * Composable content that renders OptionItem with the stored modifier, icon, label and click
 * handler.
 */
package app.esign

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ESignLabelWrapper(
    private val modifier: Modifier,
    private val iconRes: Int,
    private val label: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The enabled flag is passed to OptionItem as its selected flag, not as an enabled state.
        OptionItem(
            modifier = modifier,
            iconRes = iconRes,
            label = label,
            selected = enabled,
            onClick = onClick
        )
    }
}
