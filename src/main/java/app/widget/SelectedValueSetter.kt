/*
 * String callback that writes each received value into the shared selection state.
 */
package app.widget

import common.SelectionState

class SelectedValueSetter(
    private val state: SelectionState
) : (String) -> Unit {
    override fun invoke(selected: String) {
        state.selection.value = selected
    }
}
