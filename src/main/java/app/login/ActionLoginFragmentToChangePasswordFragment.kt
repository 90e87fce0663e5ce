/*
 * Navigation directions to the change-password destination, putting isStartUp into the arguments
 * Bundle under the same key; it defaults to false.
 */
package app.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

data class ActionLoginFragmentToChangePasswordFragment(
    val isStartUp: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_loginFragment_to_changePasswordFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isStartUp", isStartUp)
        }
}
