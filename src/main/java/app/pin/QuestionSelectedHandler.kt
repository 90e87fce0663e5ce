/*
 * Handler run when a question is picked for a slot. It updates the view model, then records the
 * pick.
 */
package app.pin

import com.renreren.mahaepay_aeps.ui.pin.PinSecurityQuestionViewModel
import com.renreren.model.pin.SecurityQuestion

class QuestionSelectedHandler(
    private val viewModel: PinSecurityQuestionViewModel,
) : Function2<Int, SecurityQuestion, Unit> {
    override operator fun invoke(
        index: Int,
        question: SecurityQuestion,
    ) {
        viewModel.updateQuestion(index, question)
        // Appends an entry pairing the slot index with the chosen question's id.
        viewModel.answers.add(UserInputData(index, question.questionId))
    }
}
