/*
 * Creates a fresh default DropdownFieldState, under the SelectionFieldState alias, on every call.
 */
package app.gold.register2

import common.DropdownFieldState as SelectionFieldState

object EmptySelectionStateFactory : () -> SelectionFieldState {
    override fun invoke(): SelectionFieldState = SelectionFieldState()
}
