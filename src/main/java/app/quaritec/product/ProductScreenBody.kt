package app.quaritec.product

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.LoaderOverlay
import com.renreren.mahaepay_aeps.ui.quaritec.product.QuaritecProductViewModel
import com.renreren.model.Products
import com.renreren.shared.result.UiModel

/**
 * The product screen under its top bar: while the products load, the loader (or the error); then
 * the view model's category and its products, the one picked last held for the order card.
 */
@Composable
fun ProductScreenBody(model: QuaritecProductViewModel, padding: PaddingValues, onNavigation: (EventHandler) -> Unit) {
    val state = model.uiState.collectAsState().value
    val picked = remember { mutableStateOf<Products?>(null) }
    LoaderOverlay(modifier = Modifier.padding(padding), uiModel = state, showError = true) {
        val products = state.data?.let { model.selectedCategory to it.products }
        CategoryContent(onNavigation, UiModel(loading = false, data = products), picked) { picked.value = it }
    }
}
