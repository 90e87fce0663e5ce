/*
 * Draws two labelled radio buttons that choose between barcode and tag ID as the buy type. Which
 * button is on comes only from buyTypeState. Each click goes to a SelectBarcodeAction or
 * SelectTagIdAction, and a new one is built on every composition. That action writes both the buy
 * type and the matching label into the shared states, so the choice can change only while
 * productModel holds no data.
 */
package app.taltazo.check

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoBuyType
import com.renreren.model.ProductList
import com.renreren.shared.result.UiModel
import app.ui.HorizontalSpacer
import app.theme.radioButtonColors

class BuyTypeSelector(
    private val buyTypeState: MutableState<TaltazoBuyType>,
    private val productModel: UiModel<ProductList>,
    private val valueState: MutableState<String>
) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Both labels are resolved once here, so the same text is both shown beside its button
            // and handed to the action, which copies it into valueState.
            val barcode = stringResource(R.string.text_barcode)
            val tagId = stringResource(R.string.text_tag_id)

            Row {
                val isBarcodeSelected = buyTypeState.value == TaltazoBuyType.BARCODE
                RadioButton(
                    selected = isBarcodeSelected,
                    onClick = SelectBarcodeAction(productModel, buyTypeState, valueState, barcode)::invoke,
                    colors = radioButtonColors(MaterialTheme.colors.primaryVariant)
                )
                Text(
                    text = barcode,
                    style = MaterialTheme.typography.h3
                )
            }
            HorizontalSpacer(width = dimensionResource(R.dimen.margin_medium))
            Row {
                // Each button compares buyTypeState against its own enum value, so at most one of
                // the two is selected, and neither is selected for any other value.
                RadioButton(
                    selected = buyTypeState.value == TaltazoBuyType.TAG_ID,
                    onClick = SelectTagIdAction(productModel, buyTypeState, valueState, tagId)::invoke,
                    colors = radioButtonColors(MaterialTheme.colors.primaryVariant)
                )
                Text(
                    text = tagId,
                    style = MaterialTheme.typography.h3
                )
            }
        }
    }
}
