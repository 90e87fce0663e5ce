package ticket.ui

import com.renreren.shared.result.UiModel

/**
 * Clears the success flag of the model.
 */
class ResetSuccessAction(
    private val model: UiModel<String>
) : () -> Unit {

    /**
     * Only the success flag changes; loading, data and error stay as they are.
     */
    override fun invoke() {
        model.isSuccessEnabled = false
    }
}
