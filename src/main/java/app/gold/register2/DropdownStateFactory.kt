/*
 * Creates a fresh default DropdownFieldState on every call; GuardianForm uses it as the
 * rememberSaveable initializer for the guardian relation.
 */
package app.gold.register2

import common.DropdownFieldState

object DropdownStateFactory : () -> DropdownFieldState {
    override fun invoke(): DropdownFieldState = DropdownFieldState()
}
