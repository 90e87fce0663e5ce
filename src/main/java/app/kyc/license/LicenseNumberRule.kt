/*
 * Builds the license number field. Its pattern accepts only letters, digits, hyphens, commas and
 * slashes.
 */
package app.kyc.license

import app.ui.RegexField

object LicenseNumberRule : () -> RegexField {
    override fun invoke(): RegexField = RegexField(
        50,
        10,
        "^[a-zA-Z0-9\\-,/]+$",
        1,
    )
}
