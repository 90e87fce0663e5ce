package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ValidatedInput
import app.widget.ModifiedTextField

/** A read-only field showing the chosen value; a click (when [enabled]) opens the choice. */
@Composable
fun SelectableField(
    state: ValidatedInput,
    label: String,
    padding: PaddingValues = PaddingValues(),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Box {
        ModifiedTextField(state = state, label = label, padding = padding, readOnly = true)
        Box(Modifier.matchParentSize().clickable(enabled = enabled, onClick = onClick))
    }
}
