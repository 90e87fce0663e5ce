/*
 * Describes the navigation from the bank limit screen to the KYC web view. It packs the credential
 * data and the URL into the argument bundle that the navigation component reads.
 */
package app.dmt.banklimit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import java.io.Serializable

data class ActionDmtBankLimitFragmentToKycWebViewFragment(
    val credentialData: DmtCredentialData,
    val url: String
) : NavDirections {
    override val actionId: Int = R.id.action_dmtBankLimitFragment_to_kycWebViewFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Credential data is stored as a Parcelable if its class allows that, and as a
            // Serializable otherwise. A class that is neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(DmtCredentialData::class.java)) {
                result.putParcelable("credentialData", this.credentialData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DmtCredentialData::class.java)) {
                result.putSerializable("credentialData", this.credentialData as Serializable)
            } else {
                throw UnsupportedOperationException(DmtCredentialData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The URL is stored under the "url" key, next to "credentialData".
            result.putString("url", this.url)
            return result
        }
}
