/*
 * Typed holder for the web view screen's one argument; fromBundle falls back to an empty string
 * when the "webViewUrl" entry is absent or null.
 */
package app.insurance2

import android.os.Bundle

data class InsuranceWebViewFragmentArgs(val webViewUrl: String = "") {
    companion object {
        /** Reads the argument ActionInsuranceHomeFragmentToInsuranceWebViewFragment puts in. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): InsuranceWebViewFragmentArgs {
            bundle.classLoader = InsuranceWebViewFragmentArgs::class.java.classLoader
            return InsuranceWebViewFragmentArgs(bundle.getString("webViewUrl") ?: "")
        }
    }
}
