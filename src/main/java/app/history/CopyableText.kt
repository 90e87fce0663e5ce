package app.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A reference number with a copy icon; a click hands the text to [onCopy]. */
@Composable
fun CopyableText(text: String, modifier: Modifier = Modifier, onCopy: (String) -> Unit) {
    Row(modifier.clickable { onCopy(text) }, verticalAlignment = Alignment.CenterVertically) {
        Text(text, style = MaterialTheme.typography.body2)
        Icon(Icons.Filled.ContentCopy, contentDescription = null, modifier = Modifier.padding(start = 4.dp).size(16.dp))
    }
}
