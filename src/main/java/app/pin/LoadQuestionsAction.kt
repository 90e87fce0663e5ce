/*
 * Action that launches QuestionsLoadedCallback as a coroutine in the view model's scope.
 */
package app.pin

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.pin.PinSecurityQuestionViewModel
import kotlinx.coroutines.launch

class LoadQuestionsAction(
    private val viewModel: PinSecurityQuestionViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        // The job is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(block = QuestionsLoadedCallback(viewModel))
    }
}
