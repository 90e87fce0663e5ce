/*
 * Renders one customer row followed by a Divider for a lazy list item, with clicks going to
 * onItemClick; when customer is null nothing at all is emitted, so there is no empty row and no
 * stray divider.
 */
package app.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import com.renreren.model.Customer

/**
 * Callback wrapper: Customer item content with divider
 * Extracted from LazyColumn items block
 */
class CustomerItemContent(
    private val onItemClick: (CusDetails) -> Unit,
    private val flags: Int
) {
    @Composable
    operator fun invoke(itemsIndexed: LazyItemScope, index: Int, customer: Customer?) {
        customer?.let { item ->
            showCustomerItem(item, onItemClick)
            Divider()
        }
    }
}
