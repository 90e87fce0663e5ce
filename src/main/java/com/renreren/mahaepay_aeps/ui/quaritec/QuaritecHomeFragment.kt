/*
 * Hosts the Quaritec home header in a ComposeView under AppTheme and routes its click events to
 * navigation. A category opens the product destination with a CategoryData copied field by field
 * from the event. Back pops the stack, and a receipt opens the order receipt screen with the order
 * ID.
 */
package com.renreren.mahaepay_aeps.ui.quaritec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.quaritec.ActionQuaritecHomeToProduct
import app.quaritec.QuaritecHomeEvent
import quaritec.BaseFragment
import app.quaritec.HomeHeader
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.quaritec.CategoryData

class QuaritecHomeFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // findNavController here resolves on the ComposeView that is the receiver of
                    // apply, looking up the controller through the view hierarchy, so it needs the
                    // view to be attached.
                    HomeHeader { event->
                        when(event) {
                            is QuaritecHomeEvent.CategoryOnClick -> findNavController().navigate(
                                ActionQuaritecHomeToProduct(
                                    CategoryData(
                                        categoryId = event.data.categoryId,
                                        title = event.data.title,
                                        logoUrl = event.data.logoUrl,
                                        subTitle = event.data.subTitle
                                    )
                                )
                            )
                            is QuaritecHomeEvent.BackOnClick -> findNavController().navigateUp()
                            is QuaritecHomeEvent.ReceiptOnClick -> {
                                // from_history is set to false for receipts opened from this
                                // screen, and navigate receives no NavOptions.
                                val bundle = Bundle().apply {
                                    putString("orderId", event.orderId)
                                    putBoolean("from_history", false)
                                }
                                findNavController().navigate(R.id.action_quaritecHomeFragment_to_orderReceiptFragment, bundle, null)
                            }
                        }
                    }
                }
            }
        }
    }
}
