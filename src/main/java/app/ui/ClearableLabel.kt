package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A heading at [alignment]; a clearable one carries a close icon at its end ([onClear]). */
@Composable
fun ClearableLabel(text: String, clearable: Boolean, alignment: Alignment, onClear: () -> Unit = {}) {
    Box(Modifier.fillMaxWidth()) {
        Text(text, Modifier.align(alignment), style = MaterialTheme.typography.subtitle1)
        if (clearable) IconButton(onClear, Modifier.align(Alignment.CenterEnd)) { Icon(Icons.Filled.Close, null) }
    }
}
