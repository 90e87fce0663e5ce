package sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A bottom sheet's body: title bar with close button ([onClose]), a divider when [showDivider], then
 * [content]; [fullHeight] lets the body fill the sheet's height.
 */
@Composable
fun BottomSheetLayout(
    title: String,
    showDivider: Boolean,
    fullHeight: Boolean,
    onClose: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(if (fullHeight) Modifier.fillMaxHeight() else Modifier) {
        BottomSheetContainer(title, showDivider, onClose, content)
    }
}
