package ticket.ui

import app.ui.FormField

/**
 * Creates a form field state with a length of 25.
 */
object DefaultFieldStateFactory : () -> FormField {

    override fun invoke(): FormField {
        // Only maxLength is set; every other property keeps its FormField default.
        return FormField(maxLength = 25)
    }
}
