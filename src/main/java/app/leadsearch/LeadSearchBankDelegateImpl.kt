/*
 * Drives bank and branch search from two state flows that hold the current query payloads.
 * searchBank and searchBranch replace those payloads. observeBanks and observeBranches turn each
 * new payload into a fresh Pager whose page size is the payload's limit, cached in the caller's
 * scope. getBranchByIfscCode is separate from the paging path. It reads the user id from session
 * preferences, calls the IFSC use case once, and wraps the result as a UiModel.
 */
package app.leadsearch

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import api2.SessionPreferences
import app.lead.branch.BankListPagingSourceFactory
import app.lead.branch.BankListUseCaseHolder
import app.lead.branch.BranchListPagingSourceFactory
import app.lead.branch.BranchListUseCaseHolder
import app.lead.branch.LeadGetBranchByIfscUseCase
import mapper.ErrorStatusMapper
import com.renreren.model.Bank
import com.renreren.model.BankListPayload
import com.renreren.model.Branch
import com.renreren.model.BranchListPayload
import com.renreren.model.GetBranchByIfscPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

class LeadSearchBankDelegateImpl
constructor(
    private val bankRepository: BankListUseCaseHolder,
    private val branchRepository: BranchListUseCaseHolder,
    private val ifscRepository: LeadGetBranchByIfscUseCase,
    private val preferences: SessionPreferences,
) : BankSearchDelegate {

    // A StateFlow always has a value, so observeBanks builds a pager from this initial payload
    // straight away, before any search is made.
    private val bankListState = MutableStateFlow(BankListPayload(null, 0, 20))
    // searchBranch replaces this payload as a whole, so each branch search starts a new pager from
    // the start rather than filtering the old one.
    private val branchListState = MutableStateFlow(BranchListPayload(0, 0, 0, 20))
    private val branchUiState = MutableStateFlow(UiModel<Branch>(isLoading = false, data = null))

    // flatMapLatest cancels the previous pager when a new payload arrives, so pages from an older
    // query never reach the collector. cachedIn keeps loaded pages in lifecycleScope so that
    // collecting again does not reload them.
    override fun observeBanks(lifecycleScope: CoroutineScope): Flow<PagingData<Bank>> =
        bankListState
            .flatMapLatest {
                Pager(
                    config = PagingConfig(pageSize = it.limit),
                    pagingSourceFactory = BankListPagingSourceFactory(it, bankRepository),
                ).flow
            }.cachedIn(lifecycleScope)

    override suspend fun getBranchByIfscCode(ifscCode: String): UiModel<Branch> {
        branchUiState.value = UiModel(isLoading = true)
        // Suspends until preferences emit a user id, and takes only the first value.
        val userId = preferences.getUserId().first()
        val payload = GetBranchByIfscPayload(ifscCode, userId, 1, 0)
        // Success yields the first branch of the list, and Error yields a mapped status with the
        // exception message. A Loading result is passed back unchanged as a loading model.
        return when (val result = ifscRepository(payload)) {
            is Result.Success ->{
                // A null or empty branchList gives null data.
                UiModel<Branch>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    data = result.data.branchList?.firstOrNull()
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                UiModel<Branch>(
                    status = ErrorStatusMapper.statusOf(result),
                    isLoading = false,
                    error = result.exception.message,
                    data = null
                ).apply { errorEnabled = true }
            }

            is Result.Loading -> UiModel<Branch>(
                isLoading = true
            )
        }
    }

    // Same flow as observeBanks: each branch payload change swaps in a new Pager sized by the
    // payload's limit.
    override fun observeBranches(lifecycleScope: CoroutineScope): Flow<PagingData<Branch>> =
        branchListState
            .flatMapLatest {
                Pager(
                    config = PagingConfig(pageSize = it.limit),
                    pagingSourceFactory = BranchListPagingSourceFactory(it, branchRepository),
                ).flow
            }.cachedIn(lifecycleScope)

    override fun searchBranch(branch : String,bankId : Int, limit : Int) {
        // If the new payload equals the current one, StateFlow does not emit, and no new pager is
        // created.
        branchListState.value = BranchListPayload(bankId, limit, 0, 20, branch)
    }

    override fun searchBank(query: String) {
        // Other fields take the payload's defaults, and the limit stays at 20, the same as the
        // initial page size.
        bankListState.value = BankListPayload(bankName = query, limit = 20)
    }

}
