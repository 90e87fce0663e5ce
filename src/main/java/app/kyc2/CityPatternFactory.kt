/*
 * Each call creates a RegexField allowing letters, digits, spaces, & . , / - or nothing.
 */
package app.kyc2

import app.ui.RegexField

object CityPatternFactory : () -> RegexField {
    override fun invoke(): RegexField = RegexField(
        regex = "^[a-z A-Z0-9&.,/-]*\$"
    )
}
