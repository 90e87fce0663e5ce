package app.kyc2

import app.ui.RegexField

object DefaultChoiceStateFactory : () -> RegexField {
    /**
     * Each call builds a new RegexField with its default values.
     */
    override fun invoke(): RegexField = RegexField()
}
