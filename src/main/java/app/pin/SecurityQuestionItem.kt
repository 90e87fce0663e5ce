/*
 * Composable for one security-question slot in a lazy list: a bordered button for choosing the
 * question and a single-line answer field using the password keyboard, with regular-margin spacers
 * around and between them. Both controls read the slot's entry from the questions state by index.
 * A button click goes through QuestionItemClickAction to the selection callback, which receives
 * this index and the full question list.
 */
package app.pin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.ui.Spacer
import app.widget.IconLabelBorderedButton
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.model.pin.SecurityQuestion
import com.renreren.model.pin.SecurityQuestionData
import androidx.compose.foundation.lazy.LazyItemScope

class SecurityQuestionItem(
    private val questions: State<List<QuestionItem>>,
    private val index: Int,
    private val onSelectQuestion: Function2<Int, List<SecurityQuestion>, Unit>,
    private val questionData: SecurityQuestionData,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Spacer(dimensionResource(R.dimen.margin_regular))
        // index must be a valid position in questions.value, or this lookup throws.
        IconLabelBorderedButton(questions.value[index].state, stringResource(R.string.text_select_question), contentPadding = PaddingValues(start = dimensionResource(R.dimen.margin_medium), end = dimensionResource(R.dimen.margin_medium)), onClick = QuestionItemClickAction(onSelectQuestion, index, questionData))
        Spacer(dimensionResource(R.dimen.margin_regular))
        // The answer is bound to the slot's answer field state. The password keyboard type and the
        // one-line limit only shape how text is entered.
        ModifiedTextField(fieldState = questions.value[index].answer, label = stringResource(R.string.text_answer), contentPadding = PaddingValues(start = dimensionResource(R.dimen.margin_medium), end = dimensionResource(R.dimen.margin_medium)), keyboardType = KeyboardType.Password, maxLines = 1)
        Spacer(dimensionResource(R.dimen.margin_regular))
    }
}
