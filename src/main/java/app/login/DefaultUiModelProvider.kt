/*
 * Returns a FormField with a minimum length of 3, typed as Any.
 */
package app.login

import app.ui.FormField

object DefaultUiModelProvider : () -> Any {
    override operator fun invoke(): Any = FormField(minLength = 3)
}
