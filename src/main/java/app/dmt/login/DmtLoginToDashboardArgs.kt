package app.dmt.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData

/**
 * Remitter login → DMT dashboard (LorleNorFragment), with the remitter session and whether the
 * remitter has beneficiaries yet.
 */
data class DmtLoginToDashboardArgs(
    val credentialData: DmtCredentialData,
    val beneExists: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_DMTLoginFragment_to_lorleNorFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("credentialData", credentialData)
            putBoolean("beneExists", beneExists)
        }
}
