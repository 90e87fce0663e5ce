/*
 * Builds a driving-license upload payload from the lead id field's text and the two image states.
 * It then runs the upload coroutine on the view model's scope.
 */
package app.kyc.license

import app.ui.RegexField
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.license.DrivingLicenseUploadViewModel
import com.renreren.model.LeadImageUploadPayload
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class SubmitLicenseAction(
    private val leadId: RegexField,
    private val frontImage: MutableState<String?>,
    private val backImage: MutableState<String?>,
    private val viewModel: DrivingLicenseUploadViewModel
) : () -> Unit {
    override fun invoke() {
        // Images that are already remote URLs are left out of the payload
        val payload = LeadImageUploadPayload(
            leadId.text,
            null,
            null,
            "driving_license",
            frontImage.value.takeIf { !(it?.startsWith("http") ?: false) },
            backImage.value.takeIf { !(it?.startsWith("http") ?: false) },
        )

        // viewModelScope cancels this job when the view model is cleared, so the upload does not
        // outlive it.
        viewModel.viewModelScope.launch {
            UploadDrivingLicenseCoroutine(
                viewModel,
                payload
            )()
        }
    }
}
