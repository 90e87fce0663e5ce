package app.inject.gold

import app.ui.FormField

/**
 * Supplies a [FormField] built with all default values.
 */
internal object EmptyCustomerDetailsProvider : () -> FormField {

    /**
     * Returns a new FormField on each call, so callers never share one instance.
     */
    override fun invoke(): FormField = FormField()
}
