/*
 * Re-runs showBorderedField with the field value, callbacks, enabled flag and modifier captured at
 * construction, so the bordered search field can be recomposed on its own. Every argument is fixed
 * per instance, so new text or a changed enabled state needs a new SearchOrAddContent.
 */
package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Callback wrapper: Recomposition restart block
 * for showBorderedField()
 */
class SearchOrAddContent(
    private val textFieldValue: TextFieldValue,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val showHint: Boolean,
    private val onFocusChange: (Boolean) -> Unit,
    private val onSubmit: () -> Unit,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val flags1: Int,
    private val flags2: Int
) {
    @Composable
    operator fun invoke() {
        showBorderedField(
            textFieldValue = textFieldValue,
            onValueChange = onValueChange,
            showHint = showHint,
            onFocusChange = onFocusChange,
            onSubmit = onSubmit,
            enabled = enabled,
            modifier = modifier
        )
    }
}
