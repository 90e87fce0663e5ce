/*
 * Draws one product card: the title and description when present, the list price struck through
 * above the discounted price, and a quantity toggle. Selection is shared through
 * selectedProductId, and every card that reads it recomposes when the selection changes anywhere.
 * The toggle receives a remembered FormField, a QuantityChooser built from the product's quantity
 * limits, and three handler objects. Those handlers are built from the same product, shared state
 * and onProductSelected callback.
 */
package app.quaritec.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.ui.FormField
import app.ui.Spacer
import app.widget.QuantityChooserToggle
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.QuantityChooser
import com.renreren.model.Products

internal class ProductCardContent(
    private val selectedProductId: MutableState<String?>,
    private val product: Products,
    changedFlags: Int,
    private val quantity: MutableState<Int>,
    private val onProductSelected: (Products) -> Unit
) {
    @Composable
    operator fun invoke() {
        //============= Main Logic =============
        // Check if this product is selected
        val isSelected = (selectedProductId.value == product.productId)
        
        val colorPalette = MaterialTheme.colors
        val typography = MaterialTheme.typography
        
        // The selected card uses the primary colour at half opacity, and every other card uses it
        // at full opacity, so only the chosen card looks different.
        val backgroundColorFinal = if (isSelected) {
            colorPalette.primary.copy(alpha = 0.5f)
        } else {
            colorPalette.primary
        }
        
        Row(
            modifier = Modifier.background(backgroundColorFinal)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(1f)
            ) {
                Spacer(dimensionResource(R.dimen.margin_small))
                
                Column {
                    // A null title or description leaves that Text out entirely instead of
                    // rendering it blank.
                    product.title?.let { title ->
                        androidx.compose.material.Text(
                            text = title,
                            style = typography.body2.copy(fontSize = 14.sp),
                            modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular))
                        )
                    }
                    
                    product.description?.let { description ->
                        androidx.compose.material.Text(
                            text = description,
                            style = typography.body1.copy(fontSize = 14.sp),
                            modifier = Modifier.padding(
                                horizontal = dimensionResource(R.dimen.margin_regular),
                                vertical = dimensionResource(R.dimen.margin_small)
                            )
                        )
                    }
                }
                
                //============= Row - Price Section =============
                Row(
                    modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular)).fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Both prices go through the same string resource with the amount as its
                    // format argument. The discounted one is coloured from ColorPalette rather
                    // than the MaterialTheme colours used for the background.
                    Column {
                        // Strikethrough price
                        androidx.compose.material.Text(
                            text = stringResource(R.string.symbol_rupees_amount, product.price),
                            style = typography.body1.copy(
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                        
                        // Discounted price
                        androidx.compose.material.Text(
                            text = stringResource(R.string.symbol_rupees_amount, product.discountedPrice),
                            style = typography.body2.copy(
                                color = ColorPalette.primary
                            )
                        )
                    }
                    
                    //============= Quantity Controller =============
                    val isItemSelected = remember { mutableStateOf(false) }
                    // The remembered state keeps the same object across recompositions, so the
                    // toggle holds one reference. It is reassigned on every pass so it always
                    // mirrors the shared selection.
                    isItemSelected.value = (selectedProductId.value == product.productId)
                    
                    // Remembered so the form field's state survives recomposition of this card.
                    val uiFormField = remember { FormField() }
                    
                    // Not remembered, so it is recreated from the product's limits each time the
                    // card recomposes.
                    val quantityChooser = QuantityChooser(
                        product.minQuantity.toInt(),
                        product.maxQuantity.toInt(),
                        1,
                        product.minQuantity.toInt()
                    )
                    
                    // Only SelectedProductHandler is remembered, keyed on the selectedProductId
                    // state object rather than its value. The quantity and update handlers are
                    // rebuilt on every recomposition.
                    QuantityChooserToggle(
                        isItemSelected,
                        uiFormField,
                        quantityChooser,
                        ProductQuantityHandler(
                            selectedProductId,
                            product,
                            quantity,
                            onProductSelected
                        ),
                        remember(selectedProductId) { SelectedProductHandler(selectedProductId) },
                        ProductUpdateHandler(
                            product,
                            quantity,
                            onProductSelected
                        )
                    )
                }
            }
        }
    }
}
