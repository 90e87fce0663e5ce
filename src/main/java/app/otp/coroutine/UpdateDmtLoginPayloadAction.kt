/*
 * Builds a DmtLoginVerifyOtpPayload from stored preferences and the given UI model, then assigns
 * it to the view model's loginVerifyPayload.
 */
package app.otp.coroutine

import com.renreren.mahaepay_aeps.ui.model.dmt.DmtLoginVerifyOtpUiModel
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.model.DmtLoginVerifyOtpPayload
import kotlinx.coroutines.flow.first

suspend fun UpdateDmtLoginPayloadAction(
    viewModel: OtpViewModel,
    uiModel: DmtLoginVerifyOtpUiModel
) {
    // first() suspends until each preference flow emits once, so this must run inside a coroutine;
    // a null sessionRQ or orderId becomes an empty string.
    val mid = viewModel.preferenceStorage.mid.first()
    val userId = viewModel.preferenceStorage.userId.first()
    viewModel.loginVerifyPayload = DmtLoginVerifyOtpPayload(
        mid,
        userId,
        uiModel.mobileNumber,
        "NO",
        firstName = uiModel.firstName,
        lastName = uiModel.lastName,
        sessionRQ = uiModel.sessionRQ.orEmpty(),
        orderId = uiModel.orderId.orEmpty(),
        customerFieldJson = null,
    )
}
