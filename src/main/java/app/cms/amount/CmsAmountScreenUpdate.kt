/*
 * Composable wrapper that holds a UiModel and two callbacks so the object can be called directly;
 * invoking it forwards all three to CMSAmountList.
 */
package app.cms.amount

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.model.cms.CMSAmountParams
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.shared.result.UiModel

class CmsAmountScreenUpdate(
    private val model: UiModel<CMSAmountParams>,
    private val onInputsChanged: (List<DynamicInput>) -> Unit,
    private val onContinue: () -> Unit
) {
    @Composable
    operator fun invoke() {
        CMSAmountList(model = model, onInputsChanged = onInputsChanged, onContinue = onContinue)
    }
}
