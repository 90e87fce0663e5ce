/*
 * Passes the UI model and view model unchanged to DrivingLicenseUploadContent. It adds no state or
 * layout of its own.
 */
package app.kyc.license

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.license.DrivingLicenseUploadViewModel
import com.renreren.shared.result.UiModel

@Composable
fun LicenseScreenWrapper(
    drivingLicenseUiModel: UiModel<Any>,
    viewModel: DrivingLicenseUploadViewModel
) {
    DrivingLicenseUploadContent(
        uiModel = drivingLicenseUiModel,
        viewModel = viewModel
    )
}
