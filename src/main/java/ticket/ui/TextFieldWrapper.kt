package ticket.ui

import androidx.compose.runtime.Composable

/**
 * Wraps the success view with the given message and dismiss callback.
 */
class TextFieldWrapper(
    private val text: String,
    private val onChange: (Unit) -> Unit
) {

    @Composable
    operator fun invoke() {
        // onChange is passed to SuccessView as its dismiss callback.
        SuccessView(message = text, onEvent = { onChange(Unit) })
    }
}
