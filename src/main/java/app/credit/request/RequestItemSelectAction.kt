/*
 * Captures a list item together with a selection callback, so invoking it reports that same item.
 */
package app.credit.request

import com.renreren.model.CreditRequestListItem

class RequestItemSelectAction(
    private val onItemSelect: (CreditRequestListItem) -> Unit,
    private val item: CreditRequestListItem
) : () -> Unit {
    override fun invoke() {
        onItemSelect(item)
    }
}
