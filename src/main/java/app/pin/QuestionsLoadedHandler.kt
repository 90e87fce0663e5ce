/*
 * Handler that forwards a slot index and the question list to the view model's
 * filterAvailableQuestions.
 */
package app.pin

import com.renreren.mahaepay_aeps.ui.pin.PinSecurityQuestionViewModel
import com.renreren.model.pin.SecurityQuestion

class QuestionsLoadedHandler(
    private val viewModel: PinSecurityQuestionViewModel,
) : Function2<Int, List<SecurityQuestion>, Unit> {
    override operator fun invoke(
        index: Int,
        list: List<SecurityQuestion>,
    ) {
        viewModel.filterAvailableQuestions(index, list)
    }
}
