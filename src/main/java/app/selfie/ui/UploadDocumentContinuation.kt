package app.selfie.ui

import android.util.Log
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.selfie.SelfieUploadViewModel
import com.renreren.model.DocUploadPayload
import com.renreren.model.ImageUpload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

private suspend fun SelfieUploadViewModel.UploadDocumentContinuation(
    imagePath: String,
) {
    // Loading is set before the suspending lead-id read and upload, so progress covers both.
    submitState.value = UiModel(isLoading = true)
    // Only the current stored lead id is taken, and a missing one is sent as an empty string.
    val uploadData =
        DocUploadPayload(
            documentType = 189.toString(),
            documentId = "",
            leadId = (preferenceStorage.leadIdFlow().first() ?: ""),
            documentGroup = "",
        )
    val image = ImageUpload(path = imagePath, null)
    val response = remoteSource(uploadData to image)
    when (response) {
        is Result.Success -> {
            submitState.value = UiModel(status = Status.SUCCESS, isLoading = false, data = true).apply { successEnabled = true }
            eventChannel.tryEmit(SelfieUploadViewModel.Event2.Confirm)
        }

        is Result.Error -> {
            // A null exception message is logged as an empty string.
            Log.d("uploadata", response.exception.message ?: "")
            submitState.value =
                UiModel(status = Status.ERROR, isLoading = false, message = response.exception.message).apply { errorEnabled = true }
        }

        else -> {}
    }
}
