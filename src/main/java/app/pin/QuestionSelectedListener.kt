/*
 * Callback run when a question is picked at a position: it updates the view model, then records an
 * answer entry.
 */
package app.pin

import com.renreren.mahaepay_aeps.ui.pin.PinSecurityQuestionViewModel
import com.renreren.model.pin.SecurityQuestion

class QuestionSelectedListener(private val viewModel: PinSecurityQuestionViewModel) :
    (Int, SecurityQuestion) -> Unit {
    override fun invoke(
        index: Int,
        question: SecurityQuestion,
    ) {
        viewModel.updateQuestion(index, question)
        // The new entry starts with an empty answer, because that is UserInputData's default.
        viewModel.answers.add(UserInputData(index, question.questionId))
    }
}
