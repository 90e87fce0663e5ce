/*
 * Wraps CollectMoneyHomeContent as a composable function object, passing the view model, UI model
 * and result callback straight through on each composition.
 */
package app.collect.money

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.collect.money.CollectMoneyHomeViewModel
import com.renreren.shared.result.UiModel

internal class CollectMoneyScreen(
  private val model: CollectMoneyHomeViewModel,
  private val uiModel: UiModel<Any>,
  private val onResult: (String, String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        CollectMoneyHomeContent(model, uiModel, onResult)
    }
}
