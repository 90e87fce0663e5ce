package app.quaritec

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.history2.PurchaseHistoryScreen
import app.interceptor.StringUtils
import app.ui.LoaderOverlay
import app.ui.MenuItemRow
import app.ui.items
import app.ui.rememberFlowWithLifecycle
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.quaritec.category.QuaritecCategoryViewModel
import com.renreren.shared.result.UiModel

/**
 * The shop home's tabs: the categories to shop in, and the agent's order history.
 */
sealed class MenuItem2(@StringRes val titleRes: Int, val icon: ImageVector) {
    abstract val content: @Composable () -> Unit

    class CategoryProductItem(private val onEvent: (QuaritecHomeEvent) -> Unit) :
        MenuItem2(R.string.text_product, Icons.Filled.ShoppingCart) {
        override val content: @Composable () -> Unit = { CategoryTab(onEvent) }
    }

    class HistoryItem(private val onEvent: (QuaritecHomeEvent) -> Unit) :
        MenuItem2(R.string.text_history, Icons.Filled.History) {
        override val content: @Composable () -> Unit = { PurchaseHistoryScreen(listener = onEvent) }
    }
}

@Composable
fun MenuIconContent(tab: MenuItem2) = Icon(imageVector = tab.icon, contentDescription = null)

/** The categories as a grid; picking one opens its products. */
@Composable
fun CategoryTab(onEvent: (QuaritecHomeEvent) -> Unit, model: QuaritecCategoryViewModel = hiltViewModel()) {
    val state = rememberFlowWithLifecycle(model.uiState).collectAsState(initial = UiModel(isLoading = true))
    LoaderOverlay(uiModel = state.value, showError = true) {
        LazyVerticalGrid(columns = GridCells.Adaptive(dimensionResource(R.dimen.item_size_min)), modifier = Modifier.fillMaxSize()) {
            val categories = state.value.data.orEmpty()
            items(categories.size) { index ->
                val category = categories[index]
                Column(Modifier.clickable { onEvent(QuaritecHomeEvent.CategoryOnClick(category)) }) {
                    MenuItemRow(showLogo = category.logoUrl.isNotEmpty(), icon = category.logoUrl.ifEmpty {
                        StringUtils.getInitials(category.title)
                    }, label = category.title)
                }
            }
        }
    }
}
