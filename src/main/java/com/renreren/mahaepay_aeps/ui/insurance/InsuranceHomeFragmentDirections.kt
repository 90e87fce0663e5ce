package com.renreren.mahaepay_aeps.ui.insurance

import androidx.navigation.NavDirections
import app.insurance2.ActionInsuranceHomeFragmentToInsuranceWebViewFragment

/** The insurance home's navigation actions. */
class InsuranceHomeFragmentDirections private constructor() {
    companion object {
        fun actionInsuranceHomeFragmentToInsuranceWebViewFragment(webViewUrl: String = ""): NavDirections =
            ActionInsuranceHomeFragmentToInsuranceWebViewFragment(webViewUrl)
    }
}
