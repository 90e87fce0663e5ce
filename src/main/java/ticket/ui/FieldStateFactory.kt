package ticket.ui

import app.ui.FormField

/**
 * Produces a form field state with all default values.
 */
object FieldStateFactory : () -> FormField {
    /**
     * Each call returns a new instance, so callers never share field state.
     */
    override fun invoke(): FormField = FormField()
}
