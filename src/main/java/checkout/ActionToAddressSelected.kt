package checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.quaritec.AddressesData

/** From checkout to the address form, with the address to edit ("addressData", null for a new one). */
data class ActionToAddressSelected(val addressData: AddressesData?) : NavDirections {
    override val actionId: Int = R.id.action_quaritecProductDetailsFragment_to_addAddressFragment
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("addressData", addressData) }
}
