/*
 * Fills a LazyListScope with the recharge form rows in a fixed order, separated by spacers: notes,
 * the state and provider selector, the dynamic input rows, the extra input rows and finally the
 * proceed button. It is a function object, so the caller can build it with its callbacks and apply
 * it inside a LazyColumn.
 */
package app.recharge.electricity

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.dimensionResource
import app.ui.FormField
import app.ui.Spacer
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput

internal class ElectricityRechargeListContent(
    private val items: List<DynamicInput>,
    private val extraItems: List<DynamicInput>,
    private val modifier: FormField,
    private val onHeaderClick: () -> Unit,
    private val spacing: Int,
    private val footerModifier: FormField,
    private val onFooterClick: () -> Unit,
    private val onItemClick: (DynamicInput) -> Unit,
    private val checkedState: MutableState<Boolean>,
    private val onSubmit: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item { Spacer() }
        listScope.item {
            RechargeNotesSection()
        }
        listScope.item { Spacer(dimensionResource(R.dimen.margin_medium)) }
        listScope.item {
            StateAndProviderItem(modifier, onHeaderClick, footerModifier, onFooterClick)(this)
        }
        listScope.item { Spacer(dimensionResource(R.dimen.margin_medium)) }
        // The key is null, so rows are identified by position; each row builds a DynamicInputItems
        // over the whole list and picks its entry by index.
        listScope.itemsIndexed(items = items, key = null, itemContent = { index, _ -> DynamicInputItems(items, onItemClick, spacing)(this, index) })
        listScope.item { Spacer(dimensionResource(R.dimen.margin_medium)) }
        // Extra rows use DynamicInputItemRenderer, which is given no spacing value.
        listScope.itemsIndexed(items = extraItems, key = null, itemContent = { index, _ -> with(DynamicInputItemRenderer(extraItems, onItemClick)) { invoke(index) } })
        listScope.item {
            ProceedButtonItem(checkedState, spacing, modifier, footerModifier, items, extraItems, onSubmit)(this)
        }
    }
}
