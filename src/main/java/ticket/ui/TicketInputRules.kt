package ticket.ui

import app.ui.RegexField

/**
 * Builds a regex-validated field state with lengths 300 and 3 and an allowed-character pattern.
 */
object TicketInputRules : () -> RegexField {

    /**
     * The pattern allows letters, digits, spaces and & . , / -, and it also matches empty text.
     */
    override fun invoke(): RegexField = RegexField(
        maxLength = 300,
        min = 3,
        regex = "^[a-z A-Z0-9&.,/-]*$"
    )
}
