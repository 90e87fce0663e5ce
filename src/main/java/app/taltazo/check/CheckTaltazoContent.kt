/*
 * Renders TaltazoForm with the product model read from productModelState at this point, so a new
 * value there recomposes the form. Each callback is a handler object wrapped around the same view
 * model, and all of them are rebuilt on every composition.
 */
package app.taltazo.check

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.taltazo.buy.tag.CheckTaltazoViewModel
import com.renreren.model.ProductList
import com.renreren.shared.result.UiModel

/**
 * Connects TaltazoForm to the view model through handler objects.
 */
class CheckTaltazoContent(
    private val isVisibleState: MutableState<Boolean>,
    private val productModelState: State<UiModel<ProductList>>,
    private val viewModel: CheckTaltazoViewModel
) {
    @Composable
    fun invoke() {
        // onHideLoading clears the loading flag through the UI state channel, while
        // onFilterRequested starts a check in the view model's own scope.
        TaltazoForm(
            isVisibleState = isVisibleState,
            productModel = productModelState.value,
            onProductSelected = ProductSelectedHandler(viewModel)::invoke,
            onStateChange = CheckTaltazoStateHandler(viewModel)::invoke,
            onHideLoading = HideLoadingLambda(viewModel)::invoke,
            onFilterRequested = SearchFilterLambda(viewModel)::invoke
        )
    }
}
