/*
 * Wraps passportUploadContent as a composable lambda, passing the UI model and view model through
 * unchanged.
 */
package app.passport

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.passport.PassportUploadViewModel
import com.renreren.shared.result.UiModel

internal class PassportUploadContent(
    private val uiModel: UiModel<Any>?,
    private val viewModel: PassportUploadViewModel,
    private val changedFlags: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Sets the lowest bit of changedFlags: 4 becomes 5, and 5 stays 5.
        passportUploadContent(uiModel, viewModel, changedFlags or 1)
    }
}
