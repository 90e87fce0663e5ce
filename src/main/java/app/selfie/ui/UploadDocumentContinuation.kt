/*
 * Uploads a selfie image as a lead document. It marks the submission as loading, builds a payload
 * with a fixed document map id and the stored mobile number, and sends it with the image through
 * the view model's remote source. It then publishes success or error to submitState, and also
 * sends a Confirm event on success.
 */
package app.selfie.ui

import android.util.Log
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.selfie.SelfieUploadViewModel
import com.renreren.model.DocUploadPayload
import com.renreren.model.ImageUpload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

internal suspend fun SelfieUploadViewModel.uploadDocument(
    imagePath: String?,
) {
    submitState.value = UiModel<Any>(isLoading = true)
    // The lead's mobile number (kept as the auth token before login) goes with it; a missing one is sent empty.
    val uploadData =
        DocUploadPayload(
            docMapId = 189.toString(),
            docDescription = "",
            mobileNumber = (preferenceStorage.getAuthToken().first() ?: ""),
            docDetails = "",
        )
    // Only the front image slot is filled; the second image is null.
    val image = ImageUpload(frontImage = imagePath, null)
    val response = remoteSource(uploadData to image)
    // Any result other than Success or Error leaves submitState in its loading state.
    when (response) {
        is Result.Success -> {
            submitState.value = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = true).apply { successEnabled = true }
            eventBuffer.trySend(SelfieUploadViewModel.Event.Confirm)
        }

        is Result.Error -> {
            Log.d("uploadata", response.exception.message ?: "")
            submitState.value =
                UiModel<Any>(status = Status.ERROR, isLoading = false, message = response.exception.message).apply { errorEnabled = true }
        }

        else -> {}
    }
}
