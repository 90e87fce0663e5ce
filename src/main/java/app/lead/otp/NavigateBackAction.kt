/*
 * Back-press handler that reports the Idle state to the navigation callback.
 */
package app.lead.otp

class NavigateBackAction(
    private val onNavigation: (LeadOtpUiState) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onNavigation(LeadOtpUiState.Idle)
    }
}
