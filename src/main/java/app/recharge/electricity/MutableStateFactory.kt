/*
 * Returns a new, empty FormField on each call and serves as a rememberSaveable initializer.
 */
package app.recharge.electricity

import app.ui.FormField

object MutableStateFactory : () -> FormField {
    override fun invoke(): FormField = FormField()
}
