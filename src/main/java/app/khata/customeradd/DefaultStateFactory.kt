package app.khata.customeradd

import app.ui.RegexField as ChoiceFieldState

/**
 * Creates a new ChoiceFieldState on every call, so no two callers share one.
 */
internal class DefaultStateFactory : Function0<ChoiceFieldState> {
    override fun invoke() = ChoiceFieldState(isOptional = true)
}
