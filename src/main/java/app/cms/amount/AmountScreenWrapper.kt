/*
 * Passes the amount parameters to CMSAmountContent, and hands onSubmit over unchanged as its
 * onInputsChanged callback, so whatever that content reports reaches the caller.
 */
package app.cms.amount

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.model.cms.CMSAmountParams
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.shared.result.UiModel

@Composable
fun AmountScreenWrapper(
    payloadModel: UiModel<CMSAmountParams>,
    onSubmit: (List<DynamicInput>) -> Unit
) = CMSAmountContent(
    model = payloadModel, onInputsChanged = onSubmit
)
