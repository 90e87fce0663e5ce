/*
 * A Composable function object that holds a UiModel<String> and an event callback, and passes both
 * to ClickableBox whenever it is invoked.
 */
package app.dornenex

import androidx.compose.runtime.Composable
import com.renreren.shared.result.UiModel

internal class UiModelScreenLambda(
    private val uiModel: UiModel<String>,
    private val onEvent: (String) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ClickableBox(uiModel, onEvent)
    }
}
