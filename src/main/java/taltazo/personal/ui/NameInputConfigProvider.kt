/*
 * Name field regex: letters, digits, spaces, &.,/- only; empty matches.
 */
package taltazo.personal.ui

import app.ui.RegexField

object NameInputConfigProvider : () -> RegexField {
    override fun invoke(): RegexField {
        return RegexField(regexPattern = "^[a-z A-Z0-9&.,/-]*$")
    }
}
