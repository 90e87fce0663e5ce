/*
 * Compose UI for a product listing screen. ProductScreen wraps the body in a Scaffold whose top
 * bar sends NavigationAction.Back. CategoryContent reads a UiModel's data as a pair of
 * CategoryData and a product list. It fills a LazyColumn from that pair and overlays a ProductCard
 * at the bottom while a product is selected. Selection and quantity live in two remembered
 * MutableState values created there and handed to both the list builder and the card, with "0" in
 * selected meaning nothing is chosen. Buy Now runs AddToCartAction and then resets both states,
 * which hides the card again.
 */
package app.quaritec.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.ColorPalette
import app.ui.Spacer
import app.widget.TopAppBar
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.quaritec.product.QuaritecProductViewModel
import com.renreren.mahaepay_aeps.ui.model.quaritec.CategoryData
import com.renreren.model.Products
import com.renreren.model.VirtualType
import com.renreren.shared.result.UiModel
import app.quaritec.product.EventHandler as NavigationAction

/**
 * The default argument takes the ViewModel from the current ViewModelStoreOwner, so callers
 * normally pass only onNavigation.
 */
@Composable
fun ProductScreen(
    model: QuaritecProductViewModel = viewModel(),
    onNavigation: (NavigationAction) -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.title_baazzar),
                onBack = { onNavigation.invoke(NavigationAction.Back) })
        }) {
        Surface(modifier = Modifier.fillMaxSize()) {
            // Passes the Scaffold's content padding on to the body so the body can keep clear of
            // the top bar.
            ProductScreenBody(model, it, onNavigation)
        }
    }
}

/**
 * Shows a category's logo beside its title and subtitle in an elevated, rounded card.
 */
@Composable
fun OrderDetails(data: CategoryData) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface)
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_regular))
                .clickable(onClick = NoOpAction),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_medium)),
            elevation = dimensionResource(id = R.dimen.elevation_regular),
        ) {
            Row {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(dimensionResource(id = R.dimen.margin_small))
                    // Loads logoUrl asynchronously through Coil; the same placeholder drawable
                    // shows while loading and also when the request fails.
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(data.logoUrl)
                                .placeholder(R.drawable.ic_placeholder)
                                .error(R.drawable.ic_placeholder)
                                .build()
                        ),
                        contentDescription = stringResource(R.string.text_avatar),
                        modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_extra_extra_extra_large)),
                        contentScale = ContentScale.Fit
                    )
                }
                Column {
                    Spacer(dimensionResource(id = R.dimen.margin_small))
                    Text(
                        text = data.title,
                        style = TextStyle(fontSize = 14.sp, fontStyle = FontStyle.Normal),
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular))
                    )
                    Text(
                        text = data.subTitle,
                        style = TextStyle(fontSize = 14.sp, fontStyle = FontStyle.Normal),
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular))
                    )
                }
            }
        }
    }
}

/**
 * Bottom bar for the chosen product: it shows the total price for the chosen quantity, a delivery
 * note when the product's virtual flag is NO, and a Buy Now button that reads and then resets the
 * selection state owned by CategoryContent.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    products: Products?,
    data: CategoryData,
    selected: MutableState<String?>,
    selectedQuantity: MutableState<Int>,
    listener: (NavigationAction) -> Unit
) {
    // Corner size in percent of the card size
    val shape: Shape = RoundedCornerShape(15)
    Surface(
        modifier = modifier
            .padding(dimensionResource(id = R.dimen.margin_medium)),
        shape = shape,
        elevation = dimensionResource(id = R.dimen.elevation_regular)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            ColorPalette.secondary,
                            ColorPalette.secondaryVariant,
                            ColorPalette.background
                        ),
                        start = Offset.Zero,
                        end = Offset.Infinite
                    )
                )
                .padding(dimensionResource(id = R.dimen.margin_regular))
        ) {
            Spacer()
            // Both columns take weight 1f, so the row splits evenly: the price text sits in the
            // left half and the button is pushed to the right edge of the right half.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // The price line is skipped when products is null or has no discountedPrice. The
                // total is quantity times unit price as a Float; for example, quantity 3 and price
                // 20 give 60.0, which String.format renders as "60.0" for the rupee string
                // resource.
                if (products?.discountedPrice != null) {
                    val perProductAmount = products?.discountedPrice!!.toFloat()
                    val totalAmount =
                        String.format("%s", selectedQuantity.value.toFloat() * perProductAmount);
                    Text(
                        text = stringResource(
                            id = R.string.symbol_rupees_amount,
                            totalAmount
                        ),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Normal
                        )
                    )
                }
                // Only products whose virtual flag is NO get the delivery note; a null product
                // gets neither line.
                if (products?.virtual == VirtualType.NO)
                    Text(
                        text = stringResource(R.string.text_delivery_charges_may_apply),
                        style = TextStyle(
                            color = Color.White.copy(alpha = 0.8f),
                            fontSize = 12.sp,
                            fontStyle = FontStyle.Normal
                        )
                    )
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                // The action is built from the current states and invoked first. Only afterwards
                // is selected set back to "0", which removes this card in CategoryContent, and
                // quantity back to 1 for the next pick.
                Button(
                    onClick = {
                        AddToCartAction(products, listener, selected, data, selectedQuantity)()
                        selected.value = "0"
                        selectedQuantity.value = 1
                    },
                    shape = RoundedCornerShape(dimensionResource(R.dimen.margin_medium)),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
                ) {
                    Text(text = "Buy Now")
                }
            }
        }
    }
    Spacer()
}

/**
 * Renders one product at full width through ProductCardContent at index 0. products must be
 * non-null, because the !! throws a NullPointerException otherwise.
 */
@Composable
fun ProductSection(
    products: Products?,
    selected: MutableState<String?>,
    selectedQuantity: MutableState<Int>,
    listener: (Products) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        ProductCardContent(selected, products!!, 0, selectedQuantity, listener)()
    }
}

/**
 * Renders nothing while model.data is null. The list items come from model.data, while the
 * overlaid card takes its product from the separate products state.
 */
@Composable
fun CategoryContent(
    onNavigation: (NavigationAction) -> Unit,
    model: UiModel<*>,
    products: State<Products?>,
    listener: (Products) -> Unit,
) {
    model.data?.let {

        // The data must be a Pair. Its first value is read as CategoryData when the card is
        // shown.
        val data = it as Pair<*, *>
        // "0" means no product is chosen. Both values start cleared and are remembered, so a
        // selection and its quantity survive recomposition.
        val selected = remember { mutableStateOf<String?>("0") }
        val selectedQuantity =
            remember { mutableStateOf(1) }
        // The Box lets the card sit on top of the list at the bottom edge instead of below it.
        Box {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(id = R.dimen.margin_regular)),
                contentPadding = PaddingValues(bottom = dimensionResource(id = R.dimen.dp_120))
            ) {
                // This generic cast is unchecked, so wrong element types only fail when the items
                // are read. The builder gets the shared states and start index 0 and is applied to
                // this LazyListScope.
                ProductsLazyColumn(data as Pair<CategoryData, List<Products>>, selected, selectedQuantity, listener, 0)(this)
            }
            // Any value other than "0", including null, shows the card.
            if (selected.value != "0") {
                ProductCard(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    products = products.value,
                    data = data.first as CategoryData,
                    listener = onNavigation,
                    selected = selected,
                    selectedQuantity = selectedQuantity
                )
            }
        }
    }
}
