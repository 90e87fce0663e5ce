/*
 * Fills the CMS amount lazy list from a UiModel. When data is present it adds, in order, a header,
 * one field per amount input, a continue item and a submit item. With null data it adds nothing.
 * The continue item appears only when extras is non-empty.
 */
package app.cms.amount

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.cms.details.DynamicInputField
import com.renreren.mahaepay_aeps.ui.model.cms.CMSAmountParams
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.shared.result.UiModel

class CmsAmountContentLambda(
    private val model: UiModel<CMSAmountParams>,
    private val onContinue: () -> Unit,
    private val onInputsChanged: (List<DynamicInput>) -> Unit
) :
    (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        model.data?.let {
            scope.item { AmountHeader(cmsAmountParams = it) }
            // Each field gets an empty onValueChange, so this lambda reports no edits from these
            // fields.
            scope.items(it.amountInput) { input ->
                DynamicInputField(dynamicInput = input, onValueChange = {})
            }
            model.data?.extras?.let { it ->
                if (it.isNotEmpty()) {
                    scope.item {
                        ClickableIconItem(onClick = onContinue)
                    }
                }
            }
            scope.item {
                AmountSubmitItem(cmsAmountParams = it, onInputsChanged = onInputsChanged)
            }
        }
    }
}
