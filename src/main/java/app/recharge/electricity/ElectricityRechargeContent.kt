/*
 * Shows the electricity recharge form as one scrolling list. A Box holds a full-size LazyColumn
 * with medium padding, and an ElectricityRechargeListContent emits all the rows from the
 * parameters, passed through unchanged apart from a fixed spacing of 0.
 */
package app.recharge.electricity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.FormField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput

@Composable
fun ElectricityRechargeContent(
    modifier: FormField,
    footerModifier: FormField,
    checkedState: MutableState<Boolean>,
    onHeaderClick: () -> Unit,
    onFooterClick: () -> Unit,
    items: List<DynamicInput>,
    extraItems: List<DynamicInput>,
    onSubmit: () -> Unit,
    onItemClick: (DynamicInput) -> Unit,
) {
    Box {
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(dimensionResource(R.dimen.margin_medium))) {
            // A fresh list builder is made on each recomposition and invoked with the LazyColumn's
            // LazyListScope as this, so it adds its rows directly into this column.
            ElectricityRechargeListContent(
                items = items,
                extraItems = extraItems,
                modifier = modifier,
                onHeaderClick = onHeaderClick,
                spacing = 0,
                footerModifier = footerModifier,
                onFooterClick = onFooterClick,
                onItemClick = onItemClick,
                checkedState = checkedState,
                onSubmit = onSubmit,
            ).invoke(this)
        }
    }
}
