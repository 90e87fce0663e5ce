/*
 * Filters the view model's pending bank list with a case-insensitive substring match on bank name
 * and publishes the result as a successful UI model in loadingState.
 */
package app.aeps.home

import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel
import com.renreren.model.aeps.AepsBank
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import java.util.Locale

internal class FilterBanksByName(
    private val viewModel: AepsHomeViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        // An empty query skips filtering and republishes pendingItems as it is, so clearing the
        // search shows the full list again.
        val filtered = if (query.isNotEmpty()) {
            viewModel.pendingItems.filterTo(ArrayList<AepsBank>()) {
                // Both sides are lowercased with Locale.ROOT, so the device locale has no effect;
                // for example, query "ban" matches "First Bank".
                it.bankName.lowercase(Locale.ROOT)
                    .contains(query.lowercase(Locale.ROOT))
            }
        } else {
            viewModel.pendingItems
        }
        // successEnabled is set on every call, even when no bank matches and the list is empty.
        viewModel.loadingState.value = UiModel<List<AepsBank>>(
            status = Status.SUCCESS,
            items = filtered
        ).apply { successEnabled = true }
    }
}
