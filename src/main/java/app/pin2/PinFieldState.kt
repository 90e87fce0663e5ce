/*
 * Saveable initializer creating a fresh FormField for the first PIN input.
 */
package app.pin2

import app.ui.FormField

public object PinFieldState : () -> FormField {
    override fun invoke(): FormField = FormField()
}
