package com.renreren.mahaepay_aeps.ui.gold.register.addBank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bank.search.SearchBankDelegate
import app.gold.upi.GoldUpiValidationUseCase
import app.hilt.StatusViewModel
import app.inject.gold.AddBankEvent
import api2.SessionPreferences
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import com.renreren.model.Bank
import com.renreren.model.Branch
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class GoldRegisterAddBankViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val repository: GoldUpiValidationUseCase?,
    private val searchBankDelegate: SearchBankDelegate
) : StatusViewModel(), SearchBankDelegate by searchBankDelegate {

    /**
     * Both searches receive viewModelScope, which is cancelled when this view model is cleared.
     */
    val bankSearchFlow = searchBankDelegate.searchBanks(viewModelScope)

    val branchSearchFlow = searchBankDelegate.searchBranches(viewModelScope)


    /**
     * Channel used to send events from the ViewModel.
     */
    private val eventChannel = Channel<AddBankEvent>(Channel.CONFLATED)

    /**
     * Makes the [eventChannel] consumable as a Flow.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Null until the fragment copies it from its arguments; forwarded when navigating to the
     * guardian screen.
     */
    var customerDetails: GoldRegisterCustomerDetails? = null

    val bankResult = MutableLiveData<Bank>()
    val branchResult = MutableLiveData<Branch>()

    override val uiState = MutableStateFlow<UiModel<Any>>(UiModel(null, false))

    /** The bank picked in the search sheet; null while banks are searched, else its branches are. */
    val searchStateFlow = MutableStateFlow<Bank?>(null)

    fun searchBank(query: String) = updateBankQuery(query)

    fun searchBranch(query: String) {
        val bank = searchStateFlow.value ?: return
        viewModelScope.launch { updateBranchFilter(query, bank.maBankMasterId, preferenceStorage.userId.first()) }
    }

    fun selectBank(bank: Bank) {
        bankResult.value = bank
        searchStateFlow.value = bank
        searchBranch("")
    }

    fun clearSearch() {
        searchStateFlow.value = null
        updateBankQuery("")
    }

    /** The branch found for a typed IFSC (the delegate's state). */
    fun branchFlow() = searchBankDelegate.uiState

    /** Keeps the bank account on the customer's details, then moves on. */
    fun addBankAccount(ifsc: String, accountName: String, accountNo: String, bankName: String, branchName: String, onSubmit: () -> Unit) {
        customerDetails?.apply {
            ifscCode = ifsc
            this.accountName = accountName
            this.accountNo = accountNo
            this.bankName = bankName
            this.branchName = branchName
            upiAddress = ""
        }
        onSubmit()
    }

    fun validateUpiAddress(upiAddress: String) {
        viewModelScope.launch { app.inject.gold.validateUpi(this@GoldRegisterAddBankViewModel, upiAddress) }
    }

    /** Keeps the verified UPI address (instead of a bank account) on the details, then moves on. */
    fun addUpi(upiAddress: String, onSubmit: () -> Unit) {
        customerDetails?.apply {
            this.upiAddress = upiAddress
            accountNo = ""
            ifscCode = ""
        }
        onSubmit()
    }
}
