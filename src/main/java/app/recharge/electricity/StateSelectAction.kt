/*
 * Binds one StateInfo to the selection callback, so a row can report its state with a call that
 * takes no arguments.
 */
package app.recharge.electricity

import com.renreren.model.recharge.StateInfo

class StateSelectAction(
    private val onStateSelected: (StateInfo) -> Unit,
    private val stateInfo: StateInfo
) {
    operator fun invoke() {
        onStateSelected(stateInfo)
    }
}
