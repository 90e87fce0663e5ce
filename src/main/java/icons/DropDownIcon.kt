package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The drop-down arrow of a picker field with nothing chosen. */
fun dropDownIcon(): ImageVector = Icons.Filled.ArrowDropDown
