/*
 * Filters the view model's merchants by a case-insensitive name substring and publishes the result
 * on uiState as a successful, non-loading UiModel.
 */
package app.cms.details

import com.renreren.mahaepay_aeps.ui.cms.CMSMerchantSelectionViewModel
import com.renreren.model.cms.MerchantItem
import com.renreren.shared.result.UiModel

internal class MerchantSearchFilter(
    private val viewModel: CMSMerchantSelectionViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String): Unit {
        // an empty query shows all merchants, otherwise matching names sorted
        val filtered = if (query.isEmpty()) {
            viewModel.merchants
        } else {
            viewModel.merchants.filter {
                // Both sides are lowercased, so "ram" matches "Shri Ram Stores".
                it.merchantName.lowercase().contains(query.lowercase())
            }.sortedWith(
                MerchantNameComparator()
            )
        }
        val model = UiModel<List<MerchantItem>>(loading = false, data = filtered)
        model.successEnabled = true
        // Only uiState is replaced and merchants is left as it was, so a later empty query
        // restores the full list.
        viewModel.uiState.value = model
    }

}
