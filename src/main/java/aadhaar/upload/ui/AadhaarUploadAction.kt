package aadhaar.upload.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.aadhaar.AadhaarUploadViewModel
import com.renreren.model.AadhaarUploadPayloadResponse
import kotlinx.coroutines.launch
import app.ui.AadhaarFieldState
import app.ui.FormField

/**
 * A callable action that triggers the upload of Aadhaar front/back images.
 *
 * @param imageSpec      The FormField that holds Aadhaar field-level metadata.
 * @param compressionSpec Layout metadata for aadhaarField grid rendering.
 * @param frontImageUrl    Holds the URL or local path of the Aadhaar front image.
 * @param backImageUrl    Holds the URL or local path of the Aadhaar back image.
 * @param viewModel         ViewModel responsible for executing the upload logic.
 */

internal class AadhaarUploadAction(
    private val imageSpec: FormField,
    private val compressionSpec: AadhaarFieldState,
    private val frontImageUrl: MutableState<String?>,
    private val backImageUrl: MutableState<String?>,
    private val viewModel: AadhaarUploadViewModel
) :() -> Unit {
    override fun invoke() {
        // Values containing "http" are sent as URLs, everything else as local paths
        val headerModel = AadhaarUploadPayloadResponse(
            null,
            null,
            null,
            imageSpec.text,
            compressionSpec.text,
            if (frontImageUrl.value?.contains("http") == true) frontImageUrl.value else null,
            if (backImageUrl.value?.contains("http") == true) backImageUrl.value else null,
            if (frontImageUrl.value?.contains("http") != true) frontImageUrl.value else null,
            if (backImageUrl.value?.contains("http") != true) backImageUrl.value else null
        )

        // The upload runs in the ViewModel's scope. It survives this screen leaving composition
        // and is cancelled only when the ViewModel is cleared.
        viewModel.viewModelScope.launch(
            block = UploadAadhaarInfoCoroutine(viewModel, headerModel)
        )
    }
}
