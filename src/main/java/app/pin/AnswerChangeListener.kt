/*
 * Wraps the view model as an (Int, List) callback that forwards each call, with the same index and
 * list, to filterAvailableQuestions.
 */
package app.pin

import com.renreren.mahaepay_aeps.ui.pin.PinSecurityQuestionViewModel
import com.renreren.model.pin.SecurityQuestion

class AnswerChangeListener(private val viewModel: PinSecurityQuestionViewModel) :
    (Int, List<SecurityQuestion>) -> Unit {
    override fun invoke(
        index: Int,
        list: List<SecurityQuestion>,
    ) {
        viewModel.filterAvailableQuestions(index, list)
    }
}
