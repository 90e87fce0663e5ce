/*
 * Holds the form state and the server calls behind adding a bank account for cash withdrawal. Text
 * fields live in MutableLiveData that the screen reads and writes. The bank and branch dropdowns
 * are paged lists driven by bankListState and branchListState; assigning a new payload restarts
 * the matching list. Transaction calls from InitiateTransactionApi pass straight through to the
 * injected transactionRepository. addBank reads the current field values, sends them, and reports
 * loading, success or error through uiModel.
 */
package com.renreren.mahaepay_aeps.ui.cash.addBank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import api2.SessionPreferences
import app.aeps.transaction.InitiateTransactionApi
import app.hilt.AddBankViewModelBase
import cashwithdrawal.CWLAddBankPayload as AddBankPayload
import cashwithdrawal.CWLAddBankUseCase
import com.renreren.model.Bank
import com.renreren.model.BankListPayload
import com.renreren.model.Branch
import com.renreren.model.BranchListPayload
import com.renreren.model.CommonResponse
import com.renreren.shared.result.Status
import mapper.ErrorStatusMapper
import com.renreren.shared.domain.dmt.BankListPagingUseCase
import com.renreren.shared.domain.dmt.BranchListPagingUseCase
import com.renreren.shared.domain.dmt.GetBranchByIfscUseCase
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CWLAddBankViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val bankListUseCase: BankListPagingUseCase,
    val branchListUseCase: BranchListPagingUseCase,
    val branchByIfscUseCase: GetBranchByIfscUseCase,
    val transactionRepository : InitiateTransactionApi,
    val repository: CWLAddBankUseCase
): AddBankViewModelBase(), InitiateTransactionApi {

    /**
     * Starts with no data and not loading. addBank replaces it first with a loading model, then
     * with either a success carrying the reply code or an error with its mapped status.
     */
    val uiModel = MutableStateFlow(UiModel<Any>(null, false))

    /**
     * CONFLATED keeps only the newest undelivered event, so a slow collector sees the latest one
     * rather than a queue. receiveAsFlow hands each event to just one collector.
     */
    val eventChannel = Channel<Any>(Channel.CONFLATED)
    val events = eventChannel.receiveAsFlow()

    /**
     * add new account
     */
    val accountNumber   = MutableLiveData("")
    val confirmAccountNumber = MutableLiveData("")
    val accountHolderName = MutableLiveData("")
    val ifscCode = MutableLiveData("")
    val mobileNumber = MutableLiveData("")
    val beneficiaryName = MutableLiveData("")
    val isEnabled = MutableLiveData(false)
    val bankName = MutableLiveData("")
    val branchName = MutableLiveData("")
    /**
     * Defaults to SAVINGS, which matches the label of RadioButtonType.SAVINGS.
     */
    val accountType = MutableLiveData("").apply { value = "SAVINGS" }

    // Flows for dropdown inputs
    val bankListState = MutableStateFlow(BankListPayload(null, 0, 20))
    val branchListState = MutableStateFlow(BranchListPayload(null, null, 0, 20, null))
    val selectedBank = MutableLiveData<Bank>()
    val selectedBranch = MutableLiveData<Branch>()
    /** The bank picked in the IFSC search sheet, which then lists its branches. */
    val ifscSearch = selectedBank.asFlow()

    var addBankPayload: AddBankPayload? = null

    init {
        viewModelScope.launch {
            preferenceStorage.getUserId().first()
        }
    }

    /**
     * flatMapLatest cancels the previous paging flow whenever bankListState emits a new payload.
     * cachedIn keeps the loaded pages in viewModelScope, so new collectors reuse them instead of
     * reloading.
     */
    val bankList = bankListState
        .flatMapLatest { payload -> bankListUseCase(payload) }
        .cachedIn(viewModelScope)

    val branchList = branchListState
        .flatMapLatest { payload -> branchListUseCase(payload) }
        .cachedIn(viewModelScope)

    /**
     * Reloads branches for the selected bank, filtered by branchName. The reload is skipped only
     * when branchName equals the picked branch's name. With no branch picked, a null branchName is
     * skipped and any non-null text reloads; for example, typing "Main" while "Main" is already
     * picked sends no request.
     */
    fun loadBranches(branchName: String?) {
        if (selectedBranch != null) {
            val currentBranch = selectedBranch.value
            if (branchName != currentBranch?.branch) {
                // The user id is read from a suspending flow, so the payload has to be built
                // inside a coroutine. Assigning it to branchListState restarts branchList.
                viewModelScope.launch {
                    branchListState.value =
                        BranchListPayload(
                            maBankMasterId = selectedBank.value?.maBankMasterId,
                            userId = preferenceStorage.getUserId().first(),
                            limit = 20,
                            searchValue = branchName
                        )
                }
            }
        } else {
            viewModelScope.launch {
                branchListState.value =
                    BranchListPayload(
                        maBankMasterId = selectedBank.value?.maBankMasterId,
                        userId = preferenceStorage.getUserId().first(),
                        limit = 20,
                        searchValue = branchName
                    )
            }
        }
    }

    /**
     * Sets only the displayed names; ifscCode is left to callers such as selectIfsc.
     */
    fun updateBankDetails(bankName:String,branchName : String){
        this.bankName.value = bankName
        this.branchName.value = branchName

    }

   /**
    * These overrides satisfy InitiateTransactionApi by forwarding each call unchanged to the
    * injected transactionRepository.
    */
   override suspend fun fetchProfile() = transactionRepository.fetchProfile()

   override suspend fun fetchTransactionInfo(amount: String) = transactionRepository.fetchTransactionInfo(amount)

   override suspend fun initiateTransaction(
        amount: String,
        pin: String,
        provider: String,
        uuid: String
    ): Result<CommonResponse> = transactionRepository.initiateTransaction(amount, pin, provider, uuid)

   override fun getSessionId(): String {
       return transactionRepository.getSessionId()
   }


    /** A branch picked in the IFSC search fills the code and the bank and branch names. */
    fun selectIfsc(branch: Branch) {
        ifscCode.value = branch.ifsc
        updateBankDetails(branch.bankName.orEmpty(), branch.branch.orEmpty())
    }

    /**
     * First step of adding the account: the server checks it and texts an OTP (reply code 2002 with
     * the order id, kept in [addBankPayload] for the OTP screen of type 14).
     */
    fun addBank() {
        viewModelScope.launch {
            uiModel.value = UiModel(loading = true)
            // If the profile fetch is not a Success, mobile is null and the payload carries a null
            // mobile number.
            val mobile = (fetchProfile() as? Result.Success)?.data?.mobile
            // upiID is filled from beneficiaryName. orderId and otp both start null, and only
            // orderId is filled later, after a 2002 reply.
            val payload = AddBankPayload(
                maUserId = preferenceStorage.mid.first(), userId = preferenceStorage.userId.first(),
                mobileNumber = mobile, bankName = bankName.value, accountType = accountType.value,
                accountNo = accountNumber.value, accountName = accountHolderName.value, ifscCode = ifscCode.value,
                upiID = beneficiaryName.value, bankStatus = "ACTIVE", action = "SEND", reAccountNumber = confirmAccountNumber.value,
                orderId = null, otp = null
            )
            // Stored before the request is sent, so the orderId written into this same object
            // after a 2002 reply can be read through addBankPayload.
            addBankPayload = payload
            when (val result = repository(payload)) {
                is Result.Success -> {
                    // Any reply code counts as success at this point. The code itself becomes the
                    // model's data, so 2002 and other codes both arrive with isSuccessEnabled set.
                    if (result.data?.respcode == 2002) payload.orderId = result.data?.orderId
                    uiModel.value = UiModel<Any>(status = Status.SUCCESS, data = result.data?.respcode)
                        .also { it.isSuccessEnabled = true }
                }
                is Result.Error -> uiModel.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result), errorMessage = result.exception.message
                ).also { it.isErrorEnabled = true }
                else -> {}
            }
        }
    }
}
