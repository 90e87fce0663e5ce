/*
 * Navigation Directions object for going from the profile screen to change password, carrying the
 * isStartUp flag as a Bundle argument.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

data class ProfileToChangePasswordAction(
    val isStartUp: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_profileFragment_to_changePasswordFragment2

    /**
     * A fresh Bundle is built on each read.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isStartUp", isStartUp)
        }

    override fun toString(): String =
        "ActionProfileFragmentToChangePasswordFragment2(isStartUp=" + isStartUp + ")"
}
