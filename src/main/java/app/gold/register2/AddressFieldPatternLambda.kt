/*
 * Factory that returns a new RegexField restricted to letters, digits, spaces and & . , / -.
 */
package app.gold.register2

import app.ui.RegexField

object AddressFieldPatternLambda : () -> RegexField {
    override fun invoke() =
        RegexField(
            0,
            0,
            "^[a-z A-Z0-9&.,/-]*$",
            7
        )
}
