/*
 * Adapts the proceed callback by launching SubmitAmountCoroutine with the given value on the view
 * model's scope.
 */
package app.taltazo.check

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.taltazo.buy.tag.CheckTaltazoViewModel
import kotlinx.coroutines.launch

class CheckTaltazoStateHandler(
    private val viewModel: CheckTaltazoViewModel
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        // viewModelScope is cancelled when the view model is cleared, so the submission outlives
        // recomposition but not the view model.
        viewModel.viewModelScope.launch {
            SubmitAmountCoroutine(viewModel, value).run()
        }
    }

}
