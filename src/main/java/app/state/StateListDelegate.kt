/*
 * Exposes a read-only UI state flow that stateList updates for a given state id.
 */
package app.state

import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.StateFlow

interface StateListDelegate {
    val state: StateFlow<UiModel<Any>>
    suspend fun stateList(stateId: String)
}
