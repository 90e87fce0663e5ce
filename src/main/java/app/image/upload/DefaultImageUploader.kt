package app.image.upload

import android.util.Base64
import api2.SessionPreferences
import app.imageupload.ImageUploadRepository
import com.renreren.model.ImageUploadRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.FileUploadPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File

/** Reads the image file, sends it base64-encoded for the session's merchant and keeps the outcome. */
class DefaultImageUploader(
    private val repository: ImageUploadRepository,
    private val preferenceStorage: SessionPreferences,
    private val ioDispatcher: CoroutineDispatcher,
) : ImageUploader {
    private val state = MutableStateFlow(UiModel<ImageUploadRes>(isLoading = false))

    override fun getImageUploadState(): StateFlow<UiModel<ImageUploadRes>> = state

    override suspend fun uploadImage(imagePath: String, subtype: String) {
        state.value = UiModel(isLoading = true)
        state.value = try {
            val encoded = withContext(ioDispatcher) {
                Base64.encodeToString(File(imagePath).readBytes(), Base64.NO_WRAP)
            }
            val payload = FileUploadPayload(
                encoded,
                preferenceStorage.mid.first(),
                subtype,
                preferenceStorage.userId.first(),
            )
            when (val result = repository.imageUpload(payload)) {
                is Result.Success -> UiModel<ImageUploadRes>(Status.SUCCESS, isLoading = false, data = result.data)
                    .apply { isSuccessEnabled = true }
                is Result.Error -> failure(result.exception)
                else -> failure(AppException("Something went wrong"))
            }
        } catch (e: Exception) {
            failure(e)
        }
    }

    private fun failure(e: Exception): UiModel<ImageUploadRes> =
        UiModel<ImageUploadRes>(
            (e as? AppException)?.status?.status ?: Status.ERROR,
            isLoading = false,
            message = e.message ?: "Upload failed",
        ).apply { isErrorEnabled = true }
}
