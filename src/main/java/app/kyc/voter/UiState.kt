/*
 * Sealed two-value state, so a when over it needs only the Idle and Done branches.
 */
package app.kyc.voter

sealed class UiState {
    object Idle : UiState()
    object Done : UiState()
}
