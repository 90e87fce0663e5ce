package ticket.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.shared.result.UiModel

/**
 * Displays the success view for the model data; dismissing clears the open and success flags.
 */
class ShowDataContent(
    private val model: UiModel<String>,
    private val isOpen: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // Null data renders nothing, even when success is set. Dismissing closes the view and
        // clears the success flag.
        model.data?.let { message ->
            SuccessView(message = message) {
                isOpen.value = false
                model.isSuccessEnabled = false
            }
        }
    }
}
