/*
 * Maps product detail screen events to navigation: Back goes through the hosting activity,
 * OrderCreated opens the order receipt for the new order id, and AddressSelected opens the address
 * destination with a copy of the chosen address. Any other event is ignored.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.product.checkout

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation
import checkout.ActionToAddressSelected
import app.quaritec.checkout.ProductDetailAction
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.quaritec.AddressesData

class ProductCheckoutActionHandler(
    private val fragment: QuaritecProductDetailsFragment,
    private val composeView: ComposeView,
) : (ProductDetailAction) -> Unit {

    override operator fun invoke(action: ProductDetailAction) {
        // When the fragment is detached, activity is null and Back does nothing.
        when (action) {
            is ProductDetailAction.Back -> fragment.activity?.onBackPressed()
            is ProductDetailAction.OrderCreated -> {
                val bundle = Bundle()
                bundle.putString("orderId", action.orderId)
                bundle.putBoolean("from_history", true)
                Navigation.findNavController(composeView).navigate(
                    R.id.action_quaritecProductDetailsFragment_to_orderReceiptFragment,
                    bundle
                )
            }
            is ProductDetailAction.AddressSelected -> {
                // A null address navigates with null data; otherwise missing text fields become
                // empty strings and a missing addressId becomes 0, so those AddressesData fields
                // are never null.
                val data: AddressesData? = action.address?.let {
                    AddressesData(
                        it.address.orEmpty(),
                        it.addressId ?: 0,
                        it.email.orEmpty(),
                        it.name.orEmpty(),
                        it.phone.orEmpty(),
                        it.pincode.orEmpty(),
                        it.state.orEmpty(),
                        it.stateId.toString(),
                        it.city.orEmpty()
                    )
                }
                Navigation.findNavController(composeView).navigate(
                    ActionToAddressSelected(data)
                )
            }
            else -> Unit
        }
    }
}
