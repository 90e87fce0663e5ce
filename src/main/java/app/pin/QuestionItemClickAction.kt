/*
 * Click handler that passes one question slot's index, together with the full question list, to
 * the selection callback.
 */
package app.pin

import com.renreren.model.pin.SecurityQuestion
import com.renreren.model.pin.SecurityQuestionData

class QuestionItemClickAction(
    private val onSelectQuestion: Function2<Int, List<SecurityQuestion>, Unit>,
    private val index: Int,
    private val questionData: SecurityQuestionData,
) : Function0<Unit> {
    override operator fun invoke() {
        onSelectQuestion.invoke(index, questionData.securityQuestionList)
    }
}
