/*
 * When invoked, renders the model's extras through AmountItemsList; if the model has no data,
 * nothing is composed.
 */
package app.cms.amount

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.model.cms.CMSAmountParams
import com.renreren.shared.result.UiModel

class ExtrasContent(private val model: UiModel<CMSAmountParams>) {
    @Composable
    operator fun invoke() {
        model.data?.let {
            AmountItemsList(displayTypes = it.extras)
        }
    }
}
