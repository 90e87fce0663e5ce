/*
 * Shows a Compose product screen for the category passed in the fragment arguments and turns the
 * screen's events into navigation. When the view is created, it stores the category in the view
 * model, sets the UI state to loading and launches loadProducts in the view model's scope.
 * ProductScreen events then do one of three things: clear the pending order, build a ProductData
 * from the event's category and product and navigate to checkout, or pop the back stack.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation.findNavController
import app.quaritec.product.BaaazarProductFragmentArgs
import app.quaritec.product.BaseQuaritecProductFragment
import app.quaritec.product.CheckoutNavigation
import app.quaritec.product.EventHandler
import app.quaritec.product.ProductScreen
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

class QuaritecProductFragment : BaseQuaritecProductFragment() {

    /**
     * Scoped to this fragment through viewModels(), so it keeps its state across view recreation
     * while the fragment is alive.
     */
    private val viewModel: QuaritecProductViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // requireArguments() throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        val args = BaaazarProductFragmentArgs
            .fromBundle(requireArguments())

        val selectedCategory = args.data

        // Must be assigned before the load runs, because selectedCategory is lateinit in the view
        // model and reading it unassigned throws.
        viewModel.selectedCategory = selectedCategory
        // Set before the launch so any collector sees the loading state before results arrive.
        viewModel.uiState.value = UiModel(isLoading = true)
        // onCreateView runs again each time the view is recreated, so the products are loaded
        // again each time.
        viewModel.viewModelScope.launch {
            loadProducts(viewModel)
        }

        val composeView = ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent(darkTheme = false) {

                    ProductScreen(
                        onNavigation = { event ->
                            when (event) {

                                is EventHandler.ClearPendingOrder -> {
                                    viewModel.pendingOrder.value = null
                                }

                                is EventHandler.AddToCart -> {

                                    val category = event.category
                                    val product = event.product
                                    // categoryId and logoUrl come from the category; every other
                                    // field is copied from the product.
                                    val productData = ProductData(
                                        productId = product.productId,
                                        price = product.price,
                                        quantity = product.quantity,
                                        categoryId = category.categoryId,
                                        title = product.title,
                                        logoUrl = category.logoUrl,
                                        subTitle = product.subTitle,
                                        virtual = product.virtual,
                                        min = product.min,
                                        max = product.max
                                    )
                                    // The NavController is looked up from the ComposeView. This
                                    // works because events only arrive after the view is attached
                                    // inside the navigation host.
                                    findNavController(this@apply)
                                        .navigate(CheckoutNavigation(productData))
                                }

                                EventHandler.Back -> {
                                    findNavController(this@apply).popBackStack()
                                }
                            }
                        }
                    )
                }
            }
        }

        return composeView
    }
}
