/*
 * Prepares and opens the dropdown sheet. When the view model's paymentModesState is non-null,
 * PAYMENT_MODE is passed to selectedDropDown first. openBottomSheet then runs with the stored
 * scope and sheet state even when that state is null, and in that case selectedDropDown is left as
 * it was.
 */
package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.DropDownType

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

class OpenPaymentModeAction(
    @JvmField val viewModel: CashWithdrawalLimitViewModel,
    @JvmField val scope: CoroutineScope,
    @JvmField val dropdownState: androidx.compose.material.BottomSheetScaffoldState
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val viewModel = this.viewModel
        if (viewModel.paymentModesState != null) {
            viewModel.selectedDropDown.j(DropDownType.PAYMENT_MODE)
        }
        openBottomSheet(scope, dropdownState)
    }
}
