/*
 * Navigation directions to the OTP destination; each read of arguments builds a new Bundle holding
 * the required orderId under "orderId".
 */
package app.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

data class ActionLoginFragmentToOtpFragment(
    val orderId: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_loginFragment_to_otpFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("orderId", orderId)
        }
}
