/*
 * Creates a RegexField that accepts letters, digits, spaces and & . , / -, or an empty value.
 */
package app.kyc2

import app.ui.RegexField

object NamePatternFactory : () -> RegexField {
    override fun invoke(): RegexField = RegexField(
        regex = "^[a-z A-Z0-9&.,/-]*\$"
    )
}
