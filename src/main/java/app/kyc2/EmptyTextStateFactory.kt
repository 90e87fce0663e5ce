/*
 * Each call returns a new default FormField, so no two callers share one instance.
 */
package app.kyc2

import app.ui.FormField

object EmptyTextStateFactory : () -> FormField {
    override fun invoke(): FormField = FormField()
}
