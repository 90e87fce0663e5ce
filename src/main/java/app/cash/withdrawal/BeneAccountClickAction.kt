/*
 * Click handler for the beneficiary account field. It sets the drop-down type to the beneficiary
 * account list and then opens the bottom sheet.
 */
package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.DropDownType
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

public class BeneAccountClickAction(
    val viewModel: CashWithdrawalLimitViewModel,
    val scope: CoroutineScope,
    val state: androidx.compose.material.BottomSheetScaffoldState,
) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke() {
        // With no beneficiary details loaded, the drop-down type keeps its current value but the
        // sheet still opens.
        if (viewModel.beneAccountDetails != null) {
            viewModel.dropDownType.value =

                DropDownType
                    .BENE_ACCOUNT
        }

        showBottomSheet(scope, state)
    }
}
