/*
 * Builds a passport upload payload from the image field text and the current front and back paths.
 * It then starts UploadPassportInfo in the view model's coroutine scope.
 */
package app.passport

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.PassportFieldState
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.passport.PassportUploadViewModel
import com.renreren.model.LeadImageUploadPayload
import kotlinx.coroutines.launch

internal class SubmitPassportAction(
    private val imageFile: PassportFieldState,
    private val frontPath: MutableState<String?>,
    private val backPath: MutableState<String?>,
    private val viewModel: PassportUploadViewModel
) : () -> Unit {

    override fun invoke() {
        // Remote (http) paths are left out of the payload; only local images are sent.
        val data = LeadImageUploadPayload(
            imageFile.text,
            null,
            null,
            "passport",
            frontPath.value?.takeUnless { it.startsWith("http") },
            backPath.value?.takeUnless { it.startsWith("http") }
        )
        // The upload runs in the view model's scope, so it ends when the view model is cleared;
        // invoke returns at once without waiting.
        viewModel.viewModelScope.launch {
            UploadPassportInfo(viewModel, data)
        }
    }
}
