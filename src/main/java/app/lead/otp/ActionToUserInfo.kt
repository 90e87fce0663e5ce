/*
 * Describes the navigation action to the user info screen. Each read of arguments packs the three
 * values into a new Bundle under fixed keys, and actionId names the destination action.
 */
package app.lead.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

data class ActionToUserInfo(
    val aadhaarDetails: String? = "",
    val roleType: String? = "",
    val userExist: Boolean = false
) : NavDirections {
    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read, and null strings are stored as null values
            // rather than left out.
            val result = Bundle()
            result.putString("aadhaarDetails", this.aadhaarDetails)
            result.putString("roleType", this.roleType)
            result.putBoolean("userExist", this.userExist)
            return result
        }

    override val actionId: Int
        get() = R.id.action_leadOtpFragment_to_userInfoFragment

    override fun toString(): String {
        return "ActionLeadOtpFragmentToUserInfoFragment(aadhaarDetails=" + this.aadhaarDetails + ", roleType=" + this.roleType + ", userExist=" + this.userExist + ")"
    }
}
