/*
 * Holds the add-bank screen's view model, form state, enabled and sheet-visibility flags, scope
 * and bottom-sheet state, and passes them to AddBankForm when it is invoked in composition.
 */
package app.addbank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState as g0_2
import ui.BankFormState

class AddBankScreenContent(
    val viewModel: CWLAddBankViewModel,
    val formState: BankFormState,
    val enabled: MutableState<Boolean>,
    val sheetVisible: MutableState<Boolean>,
    val scope: CoroutineScope,
    val sheetState: g0_2,
) {
    @Composable
    operator fun invoke() {
        // The clear callback toggles the sheet through manageSheet, and the IFSC callback starts a
        // branch lookup.
        AddBankForm(
            viewModel,
            formState,
            enabled,
            sheetVisible,
            ClearAddBankFormTask(scope, sheetState),
            OnIfscEnteredLambda(viewModel),
        )
    }
}
