package ticket.ui

import androidx.compose.runtime.MutableState
import com.renreren.shared.result.UiModel

/**
 * Sets the open state to false and clears the success flag of the model.
 */
class DismissAction(
    private val isOpen: MutableState<Boolean>,
    private val model: UiModel<String>
) : () -> Unit {

    /**
     * Closes the view and drops the success flag together, matching ShowDataContent's dismiss
     * lambda.
     */
    override fun invoke() {
        isOpen.value = false
        model.isSuccessEnabled = false
    }
}
