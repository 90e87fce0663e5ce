/*
 * Composable body of the approval dialog. It caps and prefills the shared number field with the
 * item's requested amount, then shows AmountConfirm, whose confirm callback approves the request
 * at the entered amount.
 */
package app.credit.request

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.interceptor.StringUtils
import app.ui.NumberInputField
import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import com.renreren.model.CreditRequestListItem

@Composable
fun ApprovalSheetContent(
    formState: NumberInputField,
    item: CreditRequestListItem?,
    viewModel: RequestCreditViewModel,
    amountState: MutableState<Boolean>
) {

    // The requested amount is the upper limit for the approved amount
    formState.maxValue2 = StringUtils.parseFloatSafe(str = item?.amountRequested)
    // This runs on every recomposition, so the field is reset to the requested amount each time; a
    // null item or amount gives "0".
    formState.setText(item?.amountRequested ?: "0")

    AmountConfirm(
        formState = formState,
        amount = item?.amountRequested ?: "0",
        onConfirm = AmountConfirmAction(
            viewModel = viewModel,
            item = item,
            amountState = amountState
        )
    )

}
