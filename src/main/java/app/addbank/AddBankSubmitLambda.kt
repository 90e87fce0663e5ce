/*
 * Handles a submitted triple: the first value becomes the IFSC code, and the other two go to
 * updateBankDetails in the order GetBranchByIfscCoroutine uses, bank name then branch.
 */
package app.addbank

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

class AddBankSubmitLambda(
    val viewModel: CWLAddBankViewModel,
    val sheetVisible: MutableState<Boolean>,
    val scope: CoroutineScope,
    val sheetState: BottomSheetScaffoldState,
) : (Triple<String, String, String>) -> Unit {
    override fun invoke(params: Triple<String, String, String>) {
        viewModel.ifscCode.setValue(params.first)
        viewModel.updateBankDetails(params.second, params.third)
        // The flag is set to true before the toggle, and manageSheet collapses an expanded sheet,
        // so the sheet can close while the flag reads true.
        sheetVisible.value = true
        manageSheet(scope, sheetState)
    }
}
