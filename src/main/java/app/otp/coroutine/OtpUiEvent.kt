package app.otp.coroutine

import com.renreren.mahaepay_aeps.ui.model.dmt.DmtLoginVerifyOtpResultUiModel
import com.renreren.mahaepay_aeps.ui.model.gold.GoldOtpUserStatus

/** Results of the OTP screen, passed to its event callback. */
sealed class OtpUiEvent {
    /**
     * Carries no result; the dismiss callback reports it.
     */
    object Idle : OtpUiEvent()

    /**
     * Carries the message text returned by a verify call.
     */
    data class CommonOtpSuccess(val message: String) : OtpUiEvent()

    data class GoldOtpSuccess(val data: GoldOtpUserStatus) : OtpUiEvent()

    data class DmtLoginOtpSuccess(val data: DmtLoginVerifyOtpResultUiModel) : OtpUiEvent()
}
