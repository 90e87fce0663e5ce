package app.cms.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

/** From the merchant list to the chosen merchant's collection form. */
data class MerchantSelectionToDetailsAction(val cmsUserId: Int, val onboardingId: Int, val clientId: Int) : NavDirections {
    override val actionId: Int = R.id.action_CMSMerchantSelectionFragment_to_CMSDetailsFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("cmsUserId", cmsUserId)
            putInt("onboardingId", onboardingId)
            putInt("clientId", clientId)
        }
}
