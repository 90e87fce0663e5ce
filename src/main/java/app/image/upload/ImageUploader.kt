package app.image.upload

import com.renreren.model.ImageUploadRes
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Uploads a picked image for a module (e.g. "CASHINEVALUE", "KHATA"); view models take it by
 * delegation and read the outcome from getImageUploadState() once uploadImage returns.
 */
interface ImageUploader {
    suspend fun uploadImage(imagePath: String, subtype: String)

    fun getImageUploadState(): StateFlow<UiModel<ImageUploadRes>>
}
