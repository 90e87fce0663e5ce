package drawables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.ui.graphics.vector.ImageVector

/** The clear mark of a picker field whose choice can be taken off. */
fun clearIcon(): ImageVector = Icons.Filled.Clear
