/*
 * A Composable function object that, when invoked, renders SuccessMessage with its stored text and
 * callback.
 */
package app.dornenex

import androidx.compose.runtime.Composable

internal class StringScreenLambda(
    private val value: String,
    private val onAction: (Unit) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SuccessMessage(value, onAction)
    }
}
