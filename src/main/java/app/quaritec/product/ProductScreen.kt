package app.quaritec.product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.LoaderOverlay
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.quaritec.CategoryData
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData
import com.renreren.mahaepay_aeps.ui.quaritec.product.QuaritecProductViewModel
import com.renreren.model.Products
import com.renreren.model.VirtualType

/**
 * The products of the chosen category (written small in place of the decompiled QuaritecScreen,
 * whose parts describe another product model): each with its price and a "Buy Now" that checks
 * out one piece of it; physical goods note that delivery charges may apply.
 */
@Composable
fun ProductScreen(model: QuaritecProductViewModel = viewModel(), onEvent: (EventHandler) -> Unit) {
    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.title_baazzar), onBack = { onEvent(EventHandler.Back) })
    }) { padding ->
        val state = model.uiState.collectAsState()
        val category = model.selectedCategory
        LoaderOverlay(modifier = Modifier.padding(padding), uiModel = state.value, showError = true) {
            LazyColumn(Modifier.fillMaxSize().padding(dimensionResource(R.dimen.margin_medium))) {
                item { CategoryCard(category) }
                items(state.value.data?.products.orEmpty()) { product ->
                    ProductRow(product) {
                        onEvent(EventHandler.AddToCart(category, ProductData(
                            productId = product.productId, price = product.discountedPrice, quantity = 1,
                            categoryId = category.categoryId, title = product.title.orEmpty(),
                            logoUrl = category.logoUrl, subTitle = product.description.orEmpty(),
                            virtual = product.virtual, min = product.minQuantity, max = product.maxQuantity
                        )))
                    }
                }
            }
        }
    }
}

/** The chosen category's title and subtitle over its products. */
@Composable
fun CategoryCard(category: CategoryData) {
    Column {
        Text(category.title, style = MaterialTheme.typography.h6)
        Text(category.subTitle, style = MaterialTheme.typography.body2)
    }
}

@Composable
private fun ProductRow(product: Products, onBuy: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_regular)),
        verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(product.title.orEmpty(), style = MaterialTheme.typography.subtitle1)
            Text(product.description.orEmpty(), style = MaterialTheme.typography.body2)
            Text(stringResource(R.string.symbol_rupees_amount, product.discountedPrice), style = MaterialTheme.typography.button)
            if (product.virtual == VirtualType.NO) {
                Text(stringResource(R.string.text_delivery_charges_may_apply), style = MaterialTheme.typography.caption)
            }
        }
        Button(onClick = onBuy) { Text("Buy Now") }
    }
    Divider()
}
