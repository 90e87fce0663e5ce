/*
 * Models a share request: either nothing to share, or credential data plus a master id, both of
 * which may be null.
 */
package app.dmt.receipt

import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData

sealed class DmtReceiptShareAction {
    object ShareNone : DmtReceiptShareAction()

    data class ShareWithData(
        val credentialData: DmtCredentialData?, val masterId: Int?
    ) : DmtReceiptShareAction()
}
