/*
 * Turns the OTP screen's activity result into a gold navigation event. Only RESULT_OK results that
 * carry a GoldOtpUserStatus under the "DATA" extra are read, and anything else is ignored.
 */
package belvonor

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.renreren.mahaepay_aeps.ui.model.gold.GoldOtpUserStatus
import app.ui.PhoneFieldState
import belvonor.GoldNavigation.GoldDashBoardNav
import belvonor.GoldNavigation.GoldRegistrationNav

class OtpResultHandler(
    val onEvent: (GoldNavigation) -> Unit,
    val config: PhoneFieldState
) {

    operator fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // ACTIVE goes to the dashboard and PENDING goes to registration with config.text, each
            // only when extCustomerId is non-empty. NOTEXISTS goes to registration without that
            // check, and other statuses send nothing.
            result.data?.extras?.getParcelable<GoldOtpUserStatus>("DATA")
                ?.let { data ->
                    when (data.status) {
                        "ACTIVE" -> if (!data.extCustomerId.isNullOrEmpty()) onEvent(GoldDashBoardNav(data.extCustomerId))
                        "PENDING" -> if (!data.extCustomerId.isNullOrEmpty()) onEvent(
                            GoldRegistrationNav(
                                data.extCustomerId,config.text
                            )
                        )
                        "NOTEXISTS" -> onEvent(GoldRegistrationNav(data.extCustomerId,config.text))
                    }
                }
        }
    }
}
