/*
 * Composable body for the add-bank screen that builds the callbacks and passes them, with the
 * current UI model, to addBankContent. The back action comes from the coroutine scope and the
 * sheet state, the name handler from the view model, and the submit action from onTypeSelected.
 * Reading uiState.value during the call ties recomposition to that state.
 */
package app.inject.gold

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.BankDetailsField
import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

internal class GoldRegisterAddBankContent(
    private val viewModel: GoldRegisterAddBankViewModel,
    private val ifscInput: BankDetailsField,
    private val sheetOpenState: MutableState<Boolean>,
    private val bankNameState: MutableState<String>,
    private val branchNameState: MutableState<String>,
    private val onTypeSelected: (AddBankEvent) -> Unit,
    changedFlags: Int,
    private val uiState: State<UiModel<Any>>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: androidx.compose.material.BottomSheetScaffoldState,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips when the flags report no change and the composer allows it, keeping the previous
        // output.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // These two handlers are built anew on every pass, unlike the remembered submit action
            // below.
            val onBack = ToggleSheetAction(coroutineScope, sheetState)
            val onNameChanged = NameChangedHandler(viewModel)
            // The submit action is remembered for as long as onTypeSelected stays the same.
            composer.startReplaceableGroup(1157296644)
            val invalid = composer.changed(onTypeSelected)
            var onSubmit = composer.rememberedValue()
            // Composer.Empty marks the first pass, when nothing has been stored yet.
            if (invalid || onSubmit === Composer.Empty) {
                onSubmit = SelectBranchAction(onTypeSelected = onTypeSelected)
                composer.updateRememberedValue(onSubmit)
            }
            composer.endReplaceableGroup()
            addBankContent(
                viewModel = viewModel,
                uiState = uiState.value,
                ifscInput = ifscInput,
                sheetOpenState = sheetOpenState,
                bankNameState = bankNameState,
                branchNameState = branchNameState,
                onBack = onBack,
                onNameChanged = onNameChanged,
                onSubmit = onSubmit as () -> Unit,
                composer = composer,
                changed = 584,
            )
        }
    }
}
