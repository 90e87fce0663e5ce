/*
 * Invokable wrapper that renders moreScreenList with the captured view model and action handler.
 */
package app.more.theme

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.more.MoreViewModel

class MoreSectionLambda(
    private val viewModel: MoreViewModel,
    private val onAction: (MoreAction) -> Unit
) {

    @Composable
    operator fun invoke() {
        moreScreenList(viewModel, onAction)
    }
}
