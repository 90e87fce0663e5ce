package agreement.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

/** Agreement -> eSign options, with the agreement's link as "docLink". */
data class ESignOptionsNavAction(val docLink: String) : NavDirections {
    override val actionId: Int = R.id.action_agreementWebViewFragment_to_ESignOptionsFragment
    override val arguments: Bundle get() = Bundle().apply { putString("docLink", docLink) }
}

/** Agreement -> success, with the terms-and-conditions state as "type". */
data class SuccessNavAction(val type: String) : NavDirections {
    override val actionId: Int = R.id.action_agreementWebViewFragment_to_successFragment
    override val arguments: Bundle get() = Bundle().apply { putString("type", type) }
}
