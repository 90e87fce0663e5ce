/*
 * Composable callable that shows fixed text. It takes a RowScope so it can be called inside button
 * content, but it ignores that scope.
 */
package app.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ButtonTextContent(
    private val text: String
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text,
            modifier = Modifier
        )
    }

}
