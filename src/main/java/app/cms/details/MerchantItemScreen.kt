/*
 * Holds one merchant and its selection callback and hands both to MerchantItemRow when invoked.
 */
package app.cms.details

import androidx.compose.runtime.Composable
import com.renreren.model.cms.MerchantItem

class MerchantItemScreen(
    private val merchant: MerchantItem,
    private val onSelect: (MerchantItem) -> Unit
) {
    @Composable
    operator fun invoke() {
        MerchantItemRow(merchant, onSelect)
    }
}
