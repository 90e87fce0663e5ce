package widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ValidatedInput

/**
 * A picker field: shows the chosen value (state.text) or the placeholder text; a tap opens the
 * choices (onClick), the clear icon empties the choice.
 */
@Composable
fun ClearableLabel(state: ValidatedInput, text: String, onClick: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.3f))
    ) {
        Row(modifier = Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            val chosen = state.text
            Text(
                text = chosen.ifEmpty { text },
                modifier = Modifier.weight(1f).padding(vertical = 16.dp),
                color = if (chosen.isEmpty()) MaterialTheme.colors.onSurface.copy(alpha = 0.6f) else MaterialTheme.colors.onSurface
            )
            if (chosen.isNotEmpty()) {
                IconButton(onClick = { state.text = "" }) {
                    Icon(Icons.Filled.Clear, contentDescription = null)
                }
            }
        }
    }
}
