package app.quaritec.checkout

import app.ui.RegexField

/**
 * Builds a fresh RegexField on every call; callers never share one instance.
 */
object DefaultCartState : () -> RegexField {
    override fun invoke(): RegexField = RegexField(maxLength = 100)
}
