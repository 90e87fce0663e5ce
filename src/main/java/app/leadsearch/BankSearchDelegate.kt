/*
 * Defines bank and branch search: paged bank and branch streams tied to a caller's scope, a query
 * setter for each, and a one-shot branch lookup by IFSC code.
 */
package app.leadsearch

import androidx.paging.PagingData
import com.renreren.model.Bank
import com.renreren.model.Branch
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface BankSearchDelegate {
    fun observeBanks(lifecycleScope: CoroutineScope): Flow<PagingData<Bank>>
    suspend fun getBranchByIfscCode(ifscCode: String): UiModel<Branch>
    fun observeBranches(lifecycleScope: CoroutineScope): Flow<PagingData<Branch>>
    fun searchBranch(branch : String,bankId : Int, limit : Int)
    fun searchBank(query: String)
}
