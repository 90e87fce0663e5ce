/*
 * Draws the search input as a full-width Box that layers the hint from showSearchBox under a row
 * holding a BasicTextField and, optionally, a progress spinner. Typed values go to onValueChange,
 * and focus changes reach onFocusChange as a Boolean through BooleanChangeHandler. The composable
 * keeps no text state of its own, so the caller must feed the updated textFieldValue back in for
 * typing to show.
 */
package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import com.renreren.mahaepay_aeps.R

/**
 * Callback wrapper: Search Field Content Composable
 * Extracted from showBorderedField()
 */
class SearchFieldContent(
    private val textFieldValue: TextFieldValue,
    private val showHint: Boolean,
    private val flags: Int,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val onFocusChange: (Boolean) -> Unit,
    private val showDivider: Boolean
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Hint sits behind the text field while the input is empty
            if (textFieldValue.text.isEmpty()) {
                // The hint is emitted only when the text is empty, so it disappears as soon as one
                // character is typed; showHint is passed along for showSearchBox to use.
                showSearchBox(showHint)
            }
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the field take all the row width left after the spinner, and the
                // focus wrapper is remembered per onFocusChange so the modifier keeps the same
                // handler between recompositions.
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.margin_medium))
                        .weight(1f)
                        .onFocusChanged(remember(onFocusChange) { BooleanChangeHandler(onFocusChange) })
                )
                // When showDivider is true, an indeterminate spinner sized by margin_large, with
                // margin_small padding, sits at the end of the row.
                if (showDivider) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.margin_small))
                            .size(dimensionResource(R.dimen.margin_large))
                    )
                }
            }
        }
    }
}
