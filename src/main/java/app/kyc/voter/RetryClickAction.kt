/*
 * A no-argument function that, when called, sends UiState.Idle to onEvent.
 */
package app.kyc.voter

class RetryClickAction(
    private val onEvent: (UiState) -> Unit,
) : () -> Unit {
    override fun invoke() = onEvent(UiState.Idle)
}
