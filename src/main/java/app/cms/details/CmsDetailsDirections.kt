package app.cms.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.CMSAmountParams
import com.renreren.mahaepay_aeps.ui.model.cms.IframeData

/** From the collection form to the amount step (a merchant collected in the app). */
data class ToCmsAmountDirections(val parameters: CMSAmountParams) : NavDirections {
    override val actionId: Int = R.id.action_CMSDetailsFragment_to_CMSAmountFragment
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("parameters", parameters) }
}

/** From the collection form to the merchant's own page (redirect_flag). */
data class ToWebViewDirections(val data: IframeData) : NavDirections {
    override val actionId: Int = R.id.action_CMSDetailsFragment_to_CMSWebViewFragment
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("data", data) }
}
