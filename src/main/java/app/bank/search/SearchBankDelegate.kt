/*
 * Declares paged bank and branch searches that are driven by query updates. It also declares a
 * one-off branch lookup by IFSC code, whose outcome is published through one observable state.
 */
package app.bank.search

import com.renreren.model.Bank
import com.renreren.model.Branch
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import androidx.paging.PagingData

interface SearchBankDelegate {
    val uiState: StateFlow<UiModel<Any>>
    fun searchBanks(scope: CoroutineScope): Flow<PagingData<Bank>>
    fun searchBranches(scope: CoroutineScope): Flow<PagingData<Branch>>
    /**
     * Returns nothing and reports its outcome only through uiState.
     */
    suspend fun getBranchByIfscCode(ifscCode: String)
    fun updateBankQuery(query: String)
    fun updateBranchFilter(query: String, firstFilter: Int, secondFilter: Int)
}
