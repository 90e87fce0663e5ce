/*
 * Each call builds a new PhoneFieldState with its default arguments.
 */
package app.khata.customeradd

import app.ui.PhoneFieldState

internal class DefaultInputFactory : Function0<PhoneFieldState> {
    override fun invoke() = PhoneFieldState()
}
