package app.ui

import app.interceptor.StringUtils
import kotlinx.parcelize.Parcelize

/** State of an email field: valid when its text is an email address. */
@Parcelize
class EmailFieldState(val initialText: String? = null) : ValidatedInput(
    initialText,
    validator = EmailValidator,
    errorMessageGenerator = EmailErrorMessage
) {
    object EmailValidator : (String) -> Boolean {
        override fun invoke(value: String): Boolean = StringUtils.isValidEmail(value)
    }

    object EmailErrorMessage : (String) -> String? {
        override fun invoke(value: String): String? = if (value.isEmpty()) null else "Enter a valid email address"
    }
}
