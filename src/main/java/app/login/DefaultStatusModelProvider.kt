/*
 * Returns a FormField with a maximum length of 15, typed as Any.
 */
package app.login

import app.ui.FormField

object DefaultStatusModelProvider : () -> Any {
    override operator fun invoke(): Any = FormField(maxLength = 15)
}
