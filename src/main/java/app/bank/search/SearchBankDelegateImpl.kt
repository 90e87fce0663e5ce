/*
 * Holds the current bank and branch search criteria in two state flows. The update methods replace
 * those criteria, and the search methods turn each new one into a fresh paging stream. Because
 * flatMapLatest is used, a newer criterion cancels the stream for the older one. The IFSC lookup
 * runs apart from the searches: it reads the session user id, calls its use case, and writes
 * loading, success or error into the shared UI state.
 */
package app.bank.search

import api2.SessionPreferences
import com.renreren.model.Bank
import com.renreren.model.BankListPayload
import com.renreren.model.Branch
import com.renreren.model.BranchListPayload
import com.renreren.model.GetBranchByIfscPayload
import com.renreren.shared.domain.dmt.BankListPagingUseCase
import com.renreren.shared.domain.dmt.BranchListPagingUseCase
import com.renreren.shared.domain.dmt.GetBranchByIfscUseCase
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.errorStatusOf as errorStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import androidx.paging.PagingData
import androidx.paging.cachedIn

class SearchBankDelegateImpl(
    private val bankListPagingUseCase: BankListPagingUseCase,
    private val branchListPagingUseCase: BranchListPagingUseCase,
    private val getBranchByIfscUseCase: GetBranchByIfscUseCase,
    private val preferenceStorage: SessionPreferences
) : SearchBankDelegate {


    /**
     * The starting criterion has no query, so the bank stream has a payload to load before any
     * call to updateBankQuery.
     */
    private val bankPayloadState =
        MutableStateFlow(BankListPayload(null, 0, 20))

    private val branchPayloadState =
        MutableStateFlow(BranchListPayload(0, 0, 0, 20))

    override fun updateBankQuery(query: String) {
        // Builds a new payload instead of copying the old one, so every field except the query
        // goes back to its default, and the limit is set to 20.
        bankPayloadState.value = BankListPayload(query, limit = 20)
    }

    override fun updateBranchFilter(query: String, firstFilter: Int, secondFilter: Int) {
        branchPayloadState.value = BranchListPayload(firstFilter, secondFilter, 0, 20, query)
    }

    override fun searchBanks(scope: CoroutineScope): Flow<PagingData<Bank>> {
        val flow = bankPayloadState.flatMapLatest { payload ->
            bankListPagingUseCase.invoke(payload)
        }

        // cachedIn keeps loaded pages in the scope so a new collector reuses them. Each call
        // builds a new chain, so call this once per scope.
        return flow.cachedIn(scope)
    }

    override fun searchBranches(scope: CoroutineScope): Flow<PagingData<Branch>> {
        val flow = branchPayloadState.flatMapLatest { payload ->
            branchListPagingUseCase.invoke(payload)
        }

        return flow.cachedIn(scope)
    }

    override suspend fun getBranchByIfscCode(ifscCode: String) {
        _uiState.value = UiModel<Any>(isLoading = true)

        // Takes only the current user id from the preference flow and suspends until one is
        // emitted.
        val userId = preferenceStorage.userId.first()
        val payload = GetBranchByIfscPayload(ifscCode, userId, 1, 0)

        when (val result = getBranchByIfscUseCase(payload)) {
            is Result.Success -> {
                val data = result.data
                // A null or empty list still counts as success, with null data.
                val branch = data.branchList?.firstOrNull()
                _uiState.value = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = branch)
                    .apply { this.successEnabled = true }
            }
            is Result.Error -> {
                _uiState.value = UiModel<Any>(
                    status = errorStatus(result),
                    isLoading = false,
                    errorMessage = result.exception.message,
                    data = null
                ).apply { this.errorEnabled = true }
            }
            is Result.Loading -> {}
        }
    }

    /**
     * Declared after the method, but it is set up during construction, before any call can run.
     */
    private val _uiState = MutableStateFlow(UiModel<Any>(isLoading = false, data = null))
    override val uiState: StateFlow<UiModel<Any>> = _uiState
}
