/*
 * A composable function object that, when invoked, shows its fixed string in a Text.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.material.Text

class StyledTextLambda(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text
        )
    }
}
