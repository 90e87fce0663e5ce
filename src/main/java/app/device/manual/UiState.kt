/*
 * Screen state with a single variant, Empty, carrying no data.
 */
package app.device.manual

sealed class UiState {
    object Empty : UiState()
}
