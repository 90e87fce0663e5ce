/*
 * Hosts the checkout Compose content for one ProductData taken from the fragment arguments. It
 * stores the product in the view model, starts the order validation using the product's quantity,
 * starts the address fetch, and then renders ProductCheckoutContent under the light theme.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.product.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.quaritec.checkout.QuaritecFragmentArgs
import app.quaritec.checkout.QuaritecFragmentBase
import app.theme.AppTheme

class QuaritecProductDetailsFragment : QuaritecFragmentBase() {
    private val viewModel: QuaritecProductDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = QuaritecFragmentArgs
            .fromBundle(requireArguments())


        // Assigned before getOrderDetail, whose payload reads categoryId and productId from
        // selectedProduct. Without it, both would be sent as null.
        viewModel.selectedProduct = args.data

        // Both requests start again each time the view is recreated.
        viewModel.getOrderDetail(args.data.quantity)
        viewModel.getAddress()

        val composeView = ComposeView(requireContext())
        composeView.setContent {

            AppTheme.ThemedContent(darkTheme = false) {
                ProductCheckoutContent(this, composeView)
            }

        }

        return composeView
    }
}
