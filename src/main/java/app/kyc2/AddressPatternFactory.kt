/*
 * Builds a fresh RegexField whose pattern allows only letters, digits, spaces and & . , / -, or
 * empty text.
 */
package app.kyc2

import app.ui.RegexField

object AddressPatternFactory : () -> RegexField {
    override fun invoke(): RegexField = RegexField(
        regex = "^[a-z A-Z0-9&.,/-]*\$"
    )
}
