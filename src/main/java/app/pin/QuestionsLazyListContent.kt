/*
 * Builds the lazy list shown in the question picker: one clickable text row for each question.
 * Each row uses the theme's h2 typography in the onSurface color and is padded by the regular
 * margin.
 */
package app.pin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.pin.SecurityQuestion

class QuestionsLazyListContent(
    private val questions: List<SecurityQuestion>,
    private val onSelect: (Int, SecurityQuestion) -> Unit,
    private val selectedIndex: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        val questions = questions
        val onSelect = onSelect
        val selectedIndex = selectedIndex

        // No key function is given, so items are keyed by position, and the content type lambda
        // always yields null through NullKeyFunction.
        lazyColumn.items(questions.size, null, { index -> NullKeyFunction(questions[index]) }) { index ->
            val question = questions[index]

            val title = question.questionTitle
            val style = MaterialTheme.typography.h2.copy(color = MaterialTheme.colors.onSurface)
            // A click reports the stored selectedIndex, not the clicked row's position, together
            // with that row's question.
            Text(style = style,
                text = title,
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.margin_regular))
                    .clickable(
                        onClick = { onSelect(selectedIndex, question) }
                    ),
                )
        }
    }
}
