/*
 * Hides the loading indicator by offering a UiModel with isShowLoading false to the UI state
 * channel, without suspending; the Unit argument is ignored.
 */
package app.taltazo.check

import com.renreren.mahaepay_aeps.ui.taltazo.buy.tag.CheckTaltazoViewModel
import com.renreren.shared.result.UiModel

class HideLoadingLambda(private val viewModel: CheckTaltazoViewModel) {
    fun invoke(it: Unit) {
        viewModel.uiStateChannel.trySend(UiModel(isShowLoading = false))
    }
}
