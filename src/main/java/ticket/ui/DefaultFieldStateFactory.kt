package ticket.ui

import app.ui.FormField

/**
 * Creates a form field state with a length of 25.
 */
object DefaultFieldStateFactory : () -> FormField {

    override fun invoke(): FormField {
        // Only length is set; every other property keeps its FormField default.
        return FormField(length = 25)
    }
}
