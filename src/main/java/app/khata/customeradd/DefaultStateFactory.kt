package app.khata.customeradd

import app.ui.RegexField

/**
 * Creates a new RegexField on every call, so no two callers share one.
 */
internal class DefaultStateFactory : Function0<RegexField> {
    override fun invoke() = RegexField(isOptional = true)
}
