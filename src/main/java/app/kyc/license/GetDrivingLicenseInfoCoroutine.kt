/*
 * Loads stored driving licence data for the upload screen and publishes it through the view
 * model's uiState. getDrivingLicenseInfoCoroutine first posts a loading state, then reads
 * companyName from preference storage. It builds a payload tagged "driving_license" and passes it
 * to the view model's repository call. The Result is then turned into a new UiModel.
 * GetDrivingLicenseInfoCoroutine wraps that suspend function as a CoroutineScope block to be
 * launched.
 */
package app.kyc.license

import mapper.toStatus
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.license.DrivingLicenseUploadViewModel
import com.renreren.model.LeadImageUploadPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun getDrivingLicenseInfoCoroutine(viewModel: DrivingLicenseUploadViewModel) {
    // Posting loading first keeps the screen's overlay up while the preference read and the
    // repository call suspend.
    viewModel.uiState.value = UiModel(isLoading = true)
    val preferences = viewModel.preferenceStorage
    // first() suspends until the flow emits once and then stops collecting.
    val username = preferences.companyName.first()
    // The payload is kept on the view model before the call, so it stays readable there after this
    // function returns.
    viewModel.imageUploadPayload = LeadImageUploadPayload(null, username, null, "driving_license", null, null)
    val response = viewModel.repository(viewModel.imageUploadPayload)
    when (response) {
        is Result.Success -> {
            val model = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = response.data)
            // Setting isSuccessEnabled lets the screen act on the data once; an
            // ImageUploadResponse prefills the form, and Boolean data triggers Confirm.
            model.isSuccessEnabled = true
            viewModel.uiState.value = model
        }
        is Result.Error -> {
            // When toStatus returns null, the status falls back to Status.ERROR, and the
            // exception's message is carried for display.
            val model = UiModel<Any>(
                status = response.toStatus() ?: Status.ERROR,
                isLoading = false,
                message = response.exception.message
            )
            model.isErrorEnabled = false
            viewModel.uiState.value = model
        }
        else -> {}
    }
}

/**
 * The licence-info load block the view model launches. The second argument (the decompiled
 * continuation slot) is not used.
 */
@Suppress("UNUSED_PARAMETER")
fun GetDrivingLicenseInfoCoroutine(
    viewModel: DrivingLicenseUploadViewModel,
    continuation: Any?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { getDrivingLicenseInfoCoroutine(viewModel) }
