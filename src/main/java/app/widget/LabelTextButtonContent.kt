/*
 * Row-scoped composable content, the shape a Material button's content slot takes, that shows a
 * fixed label as plain text.
 */
package app.widget

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

internal class LabelTextButtonContent(
    private val label: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = label)
    }
}
