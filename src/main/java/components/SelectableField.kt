package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.ValidatedInput
import app.widget.ModifiedTextField

/**
 * A read-only field showing the chosen value; a click (when [enabled]) opens the choice. The
 * [trailingIcon], if given, opens the choice too while nothing is chosen, else runs [onTrailingIconClick].
 */
@Composable
fun SelectableField(
    state: ValidatedInput,
    label: String,
    padding: PaddingValues = PaddingValues(),
    enabled: Boolean = true,
    trailingIcon: ImageVector? = null,
    onTrailingIconClick: () -> Unit = {},
    onClick: () -> Unit
) {
    Box {
        ModifiedTextField(state = state, label = label, padding = padding, readOnly = true)
        // The click layer over the field is named after it (screen readers, tests).
        Box(Modifier.matchParentSize().semantics { contentDescription = label }.clickable(enabled = enabled, onClick = onClick))
        trailingIcon?.let {
            IconButton(if (state.text.isEmpty()) onClick else onTrailingIconClick, Modifier.align(Alignment.CenterEnd).padding(padding), enabled) {
                Icon(it, contentDescription = null)
            }
        }
    }
}
