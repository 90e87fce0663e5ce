/*
 * Turns a successful UiModel into one navigation event. With step 23, the data is cast to
 * VerifiedAadhaarDetails and sent as NavigatePersonalInformation; otherwise NavigateExisting is
 * sent.
 */
package app.lead.otp

import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.lead.otp.LeadOtpViewModel
import com.renreren.mahaepay_aeps.ui.model.lead.individual.VerifiedAadhaarDetails
import com.renreren.shared.result.UiModel

suspend fun VerifiedAadhaarEffect(
    uiState: State<UiModel<out Any>>,
    viewModel: LeadOtpViewModel,
    onNavigation: (LeadOtpUiState) -> Unit
) {
    if (uiState.value.isSuccessEnabled) {
        uiState.value.data?.let {
            if (viewModel.step == 23) {
                onNavigation(
                    LeadOtpUiState
                        .NavigatePersonalInformation(it as VerifiedAadhaarDetails)
                )
            } else {
                onNavigation(LeadOtpUiState.NavigateExisting)
            }
            // Cleared after navigating so the same model cannot trigger navigation twice. If data
            // is null, the flag stays set.
            uiState.value.isSuccessEnabled = false
        }
    }
}
