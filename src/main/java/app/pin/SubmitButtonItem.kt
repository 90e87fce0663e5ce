package app.pin

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.widget.Button
import com.renreren.mahaepay_aeps.R
import app.ui.Spacer

/**
 * The submit row under the security questions: enabled once every slot has a question and an
 * answer; shows progress while the answers are sent.
 */
class SubmitButtonItem(
    private val items: State<List<QuestionItem>>,
    private val enabled: Boolean,
    private val onSubmit: () -> Unit,
    flags: Int
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Spacer(dimensionResource(R.dimen.margin_large))
        val marginMedium = dimensionResource(R.dimen.margin_medium)
        // enabled carries the loading flag of the answers request.
        val enabledState = remember { mutableStateOf(enabled) }
        enabledState.value = enabled
        Button(
            text = stringResource(R.string.text_submit),
            modifier = Modifier.padding(marginMedium),
            enabled = calculateIsSubmitEnabled(items),
            loading = enabledState,
            onClick = onSubmit,
        )
        Spacer(dimensionResource(R.dimen.margin_medium))
    }

    private fun calculateIsSubmitEnabled(items: State<List<QuestionItem>>): Boolean {
        return items.value.all {
            it.id != 0 && it.answer.text.isNotEmpty()
        }
    }
}
