package aadhaar.upload.ui

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.aadhaar.AadhaarUploadViewModel
import com.renreren.shared.result.UiModel

/**
 * A composable action that renders the Aadhaar upload UI section.
 *
 * When invoked, it renders [AadhaarUploadForm] with the given state and ViewModel.
 *
 * @property screenState Represents the current UI state of the Aadhaar section.
 * @property viewModel ViewModel that manages Aadhaar upload logic.
 * @property composeFlag Recomposition flags of the enclosing call.
 */
internal class AadhaarUploadScreen(
    private val screenState: UiModel<Any>,
    private val viewModel: AadhaarUploadViewModel,
    private val composeFlag: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Everything shown comes from AadhaarUploadForm. This wrapper only fixes its two arguments
        // so it can be passed as a composable lambda.
        AadhaarUploadForm(screenState, viewModel)
    }
}
