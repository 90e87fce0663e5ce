package app.cms.details

import android.os.Bundle

/** The details screen's arguments: the merchant chosen in the list (0 when absent). */
data class CMSDetailsFragmentArgs(val cmsUserId: Int = 0, val onboardingId: Int = 0, val clientId: Int = 0) {
    companion object {
        fun fromBundle(bundle: Bundle): CMSDetailsFragmentArgs {
            bundle.classLoader = CMSDetailsFragmentArgs::class.java.classLoader
            return CMSDetailsFragmentArgs(
                bundle.getInt("cmsUserId", 0),
                bundle.getInt("onboardingId", 0),
                bundle.getInt("clientId", 0)
            )
        }
    }
}
