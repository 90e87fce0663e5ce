package app.quaritec.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.model.quaritec.CategoryData
import com.renreren.model.Products
import com.renreren.shared.result.UiModel

/**
 * Forwards onAction, uiModel, items and onProductSelected unchanged to CategoryContent.
 */
internal class ProductsScreenContent(
    private val onAction: (EventHandler) -> Unit,
    private val uiModel: UiModel<Pair<CategoryData, List<Products>>>,
    private val items: State<Products>,
    private val onProductSelected: (Products) -> Unit,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        // Because items is a State, readers of its value inside CategoryContent recompose when it
        // changes.
        CategoryContent(
            onAction,
            uiModel,
            items,
            onProductSelected
        )
    }
}
