/*
 * Supplies the lazy column's content as a callable object that adds exactly one item, the PAN
 * form, built from the held view model and state holder.
 */
package app.kyc.pan

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.renreren.shared.result.UiModel
import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.pan.PanCardViewModel

class PanCardLazyList(
    private val viewModel: PanCardViewModel,
    private val uiState: State<UiModel<Any>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            PanCardItem(viewModel, uiState)
        }
    }
}
