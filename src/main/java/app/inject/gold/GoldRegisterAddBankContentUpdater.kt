/*
 * Replays a single addBankContent call with the arguments captured at construction, so the same
 * content can be produced again given only a composer.
 */
package app.inject.gold

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankViewModel
import com.renreren.shared.result.UiModel
import app.ui.BankDetailsField

internal class GoldRegisterAddBankContentUpdater(
    private val viewModel: GoldRegisterAddBankViewModel,
    private val uiState: UiModel<Any>,
    private val ifscInput: BankDetailsField,
    private val sheetOpenState: MutableState<Boolean>,
    private val bankNameState: MutableState<String>,
    private val branchNameState: MutableState<String>,
    private val onBack: () -> Unit,
    private val onNameChanged: (String) -> Unit,
    private val onSubmit: () -> Unit,
    private val changedFlags: Int,
) : (Composer?, Int) -> Unit {

    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // The incoming changed value is not used; the stored flags are passed with bit 0 set, so
        // 584 becomes 585 and flags that are already odd stay the same. The nullable composer is
        // handed on as received.
        addBankContent(
            viewModel = viewModel,
            uiState = uiState,
            ifscInput = ifscInput,
            sheetOpenState = sheetOpenState,
            bankNameState = bankNameState,
            branchNameState = branchNameState,
            onBack = onBack,
            onNameChanged = onNameChanged,
            onSubmit = onSubmit,
            composer = composer,
            changed = changedFlags or 1,
        )
    }
}
