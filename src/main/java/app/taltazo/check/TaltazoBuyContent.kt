package app.taltazo.check

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.model.ProductItem
import com.renreren.model.ProductList
import com.renreren.shared.result.UiModel

/**
 * Wraps TaltazoBuyForm so the screen's state and callbacks travel as one object. The arguments are
 * positional, so their order must match TaltazoBuyForm's parameters.
 */
class TaltazoBuyContent(
    private val isLoading: MutableState<Boolean>,
    private val productsResult: UiModel<ProductList>,
    private val onProductSelected: (ProductItem) -> Unit,
    private val onAmountSelected: (Int) -> Unit,
    private val onCancel: (Unit) -> Unit,
    private val onSubmit: (
        taltazoLastFour: String,
        taltazoType: String?,
        mobileNo: String,
    ) -> Unit,
    private val stateFlags: Int,
) {
    @Composable
    fun Content() =
        TaltazoBuyForm(isLoading, productsResult, onProductSelected, onAmountSelected, onCancel, onSubmit)
}
