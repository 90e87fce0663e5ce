/*
 * Applies the chosen theme through the view model's repository call, then emits on refreshSignal
 * so collectors can reload.
 */
package app.more.theme

import com.renreren.mahaepay_aeps.ui.more.MoreViewModel
import com.renreren.model.Theme

class ApplyThemeAction(
    private val viewModel: MoreViewModel,
    private val theme: Theme
) {

    suspend operator fun invoke() {
        viewModel.repository(theme)
        viewModel.refreshSignal.emit(Unit)
    }

}
