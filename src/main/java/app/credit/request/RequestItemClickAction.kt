/*
 * Binds one list item to an item click callback, giving a no-argument handler that passes that
 * item.
 */
package app.credit.request

import com.renreren.model.CreditRequestListItem

class RequestItemClickAction(
    private val onItemClick: (CreditRequestListItem) -> Unit,
    private val item: CreditRequestListItem
) : () -> Unit {
    override fun invoke() {
        onItemClick(item)
    }
}
