/*
 * Supplies a new empty FormField each time it is invoked.
 */
package app.lead.otp

import app.ui.FormField

internal object DefaultPayloadLambda : () -> FormField {
    override fun invoke(): FormField = FormField()
}
