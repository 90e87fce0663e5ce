package accountdetail

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel
import kotlinx.coroutines.flow.first

// Searches branches for the given code within the selected bank and the stored state.
internal suspend fun LoadBranchListTask(
    viewModel: AccountDetailViewModel,
    bankCode: String
) {
    val selectedBankList = viewModel.selectedBank.value
    // With no selected bank, bankId falls back to 0 and the search still runs.
    val bankId: Int = selectedBankList?.maBankMasterId ?: 0
    val branchCode = bankCode

    // Suspends until stateIdFlow emits, and uses only that first value.
    viewModel.searchBankDelegate.searchBranch(
        branch = branchCode,
        bankId = bankId,
        limit = viewModel.preferenceStorage.userId.first()
    )
}
