package app.widget

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.material.TopAppBar as MaterialTopAppBar

/** Document screens' top bar: back on the left (onLeftAction), share/download on the right (onRightAction). */
@Composable
fun RenrerenToolBar(text: String, onRightAction: () -> Unit, onLeftAction: () -> Unit) {
    MaterialTopAppBar(
        title = { Text(text = text, style = MaterialTheme.typography.h6) },
        navigationIcon = {
            IconButton(onClick = onLeftAction) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        },
        actions = {
            IconButton(onClick = onRightAction) { Icon(Icons.Filled.Share, contentDescription = null) }
        }
    )
}
