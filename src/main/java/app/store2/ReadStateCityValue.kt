/*
 * Builds a reader that passes the current value of stateCityState through filterStates each time
 * it is called.
 */
package app.store2

import androidx.compose.runtime.State

private fun buildReadStateCityValue(stateCityState: State<String>): () -> String? =
    { app.store2.filterStates(stateCityState.value) }
