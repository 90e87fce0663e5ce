/*
 * Navigation action from the insurance home screen to the web view screen; it carries one URL and
 * packs it into a fresh Bundle.
 */
package app.insurance2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

data class ActionInsuranceHomeFragmentToInsuranceWebViewFragment(val webViewUrl: String = "") :
        NavDirections {
        override val actionId = R.id.action_insuranceHomeFragment_to_insuranceWebViewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key must match the one InsuranceWebViewFragmentArgs.fromBundle reads.
                result.putString("webViewUrl", this.webViewUrl)
                return result
            }
    }
