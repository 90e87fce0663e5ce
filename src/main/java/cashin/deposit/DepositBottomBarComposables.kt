/*
 * Keeps one shared bottom-bar lambda that shows the button in its disabled state.
 */
package cashin.deposit

import androidx.compose.runtime.Composable
import app.widget.Button as Buttons

/** Caches the buttons composable lambda. */
internal object DepositBottomBarComposables {
    val bottomBarLambda: @Composable () -> Unit = {
        Buttons(enabled = false)
    }
}
