package app.lead.otp

import com.renreren.mahaepay_aeps.ui.model.lead.individual.VerifiedAadhaarDetails

/**
 * UI states of the lead OTP screen.
 */
sealed class LeadOtpUiState {
    object Idle : LeadOtpUiState()
    object NavigateExisting : LeadOtpUiState()
    /**
     * Carries the verified Aadhaar details needed by the next screen.
     */
    data class NavigatePersonalInformation(val aadhaarDetails: VerifiedAadhaarDetails) : LeadOtpUiState()
}
