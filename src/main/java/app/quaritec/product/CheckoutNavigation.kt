package app.quaritec.product

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData

/** From the product list to checkout, with the product to buy as "data". */
data class CheckoutNavigation(val data: ProductData) : NavDirections {
    override val actionId: Int = R.id.action_quaritecProductFragment_to_quaritecProductDetailsFragment
    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("data", data) }
}
