/*
 * Navigation Directions object that opens the web view from the profile screen, passing url in a
 * new Bundle each time arguments is read.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

data class ProfileToWebViewAction(val url: String) : NavDirections {
    override val actionId: Int = R.id.action_profileFragment_to_webViewFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", url)
        }

    override fun toString(): String =
        "ActionProfileFragmentToWebViewFragment(url=" + url + ")"
}
