/*
 * Supplies a new ValidatedInput as the initial state for the search field.
 */
package app.store

import app.ui.ValidatedInput

object DefaultStateFactory {
    fun create(): ValidatedInput = ValidatedInput()
}
