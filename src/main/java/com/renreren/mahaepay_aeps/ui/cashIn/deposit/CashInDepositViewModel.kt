/*
 * Holds the state of the cash-in deposit form and submits it. On creation it starts a bank-list
 * load through fetchBankList and reads the stored user id into defaultBranchId. Bank and branch
 * searches come from the delegated SearchBankDelegate and feed bankFlow, branchFlow and the filter
 * calls. Picks from the lists go through onItemSelected, which sets the account, bank, branch name
 * and payment mode, while typed values live in separate LiveData inputs. submitDeposit uploads an
 * optional slip through the delegated ImageUploader, builds a CashInDepositPayload from those
 * fields, and reports progress, failure or success through uiState and isDepositSuccess.
 */
package com.renreren.mahaepay_aeps.ui.cashIn.deposit

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.bank.search.SearchBankDelegate
import cashin.CashInBankListUseCase
import cashin.CashInDepositUseCase
import cashin.deposit.CashInDepositEvent as CashInRoute
import cashin.deposit.fetchBankList
import com.renreren.model.Account
import com.renreren.model.CashInDepositPayload
import com.renreren.model.Bank
import com.renreren.model.Branch
import com.renreren.model.PaymentModes
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.renreren.shared.util.SpinnerTypeCashIn
import app.interceptor.StringUtils.offerSafely as offerEvent
import app.image.upload.ImageUploader
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Calls without a receiver, such as updateBranchFilter, updateBankQuery, uploadImage and
 * getImageUploadState, are routed to the two delegates through Kotlin's by delegation.
 */
class CashInDepositViewModel(
    val preferenceStorage: SessionPreferences,
    val bankListUseCase: CashInBankListUseCase,
    val depositUseCase: CashInDepositUseCase,
    val searchBankDelegate: SearchBankDelegate,
    val imageUploadDelegate: ImageUploader
) : ViewModel(), SearchBankDelegate by searchBankDelegate, ImageUploader by imageUploadDelegate {
    // A snapshot state: the screen's deposit-bank field turns enabled when the accounts arrive.
    var accounts: List<Account>? by mutableStateOf(null)
    /**
     * The deposit account last picked. Its maRenrerenAccountMasterId is the payload's first field,
     * or an empty string when no account is picked.
     */
    var account: Account? = null
    /**
     * The sender's bank. loadBranch reads its maBankMasterId to filter branches.
     */
    var bank: Bank? = null

    // Bank UI tracking state
    val bankState = MutableStateFlow(UiModel<List<Account>>(null, false, false, null, emptyList()))
    val branchState = MutableStateFlow(UiModel<List<Branch>>(null, false, false, null, emptyList()))
    val accountState = MutableStateFlow(UiModel<List<PaymentModes>>(null, false, false, null, null))

    val alertMessageData = MutableLiveData<Pair<Boolean, String>>()
    private val _loading = MutableLiveData(false)
    /**
     * CONFLATED keeps only the newest undelivered event, so an unread event is replaced by a later
     * one instead of queued.
     */
    val eventChannel = Channel<CashInRoute>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each event to one collector only, even when several collect.
     */
    val routes: Flow<CashInRoute> = eventChannel.receiveAsFlow()
    private val _paymentModes = MutableLiveData<PaymentModes>()

    /**
     * Both searches are started once, at construction, with the model's scope, so they run for the
     * model's whole lifetime.
     */
    val bankFlow = searchBankDelegate.searchBanks(viewModelScope)
    val branchFlow = searchBankDelegate.searchBranches(viewModelScope)

    val spinnerType = MutableLiveData<SpinnerTypeCashIn>()
    /**
     * Stays -1 until the stored user id is read in init. A loadBranch call made before then passes
     * -1 to the branch filter.
     */
    var defaultBranchId = -1

    /**
     * Holds the picked date as dd-MM-yyyy text written by DatePickedCallback. submitDeposit parses
     * it back with the same pattern.
     */
    val _date = MutableLiveData<String>()
    private val _accountNumber = MutableLiveData<String>("")
    val accountNumber: LiveData<String> = _accountNumber
    private val _ifscCode = MutableLiveData<String>("")
    val ifscCode: LiveData<String> = _ifscCode
    private val _accountHolder = MutableLiveData<String>("")
    val accountHolder: LiveData<String> = _accountHolder
    private val _branchName = MutableLiveData<String>("")
    val branchName: LiveData<String> = _branchName
    private val _mobileNumber = MutableLiveData<String>("")
    val mobileNumber: LiveData<String> = _mobileNumber
    /**
     * Left public because the deposit fragment writes the navigation amount into it.
     */
    val _cashAmount = MutableLiveData<String>("")
    val cashAmount: LiveData<String> = _cashAmount
    private val _referenceNumber = MutableLiveData<String>("")
    val referenceNumber: LiveData<String> = _referenceNumber
    private val _depositorName = MutableLiveData<String>("")
    val depositorName: LiveData<String> = _depositorName
    private val _remark = MutableLiveData<String>("")
    val remark: LiveData<String> = _remark
    private val _bankCode = MutableLiveData<String>("")
    val bankCode: LiveData<String> = _bankCode
    private val _bankName = MutableLiveData<String>("")
    val bankName: LiveData<String> = _bankName

    private val selectedBank = MutableLiveData<Bank?>()
    private val _selectedAccount = MutableLiveData<Account>()

    init {
        viewModelScope.launch {
            fetchBankList(this@CashInDepositViewModel)
        }
        // get stored branch id
        viewModelScope.launch {
            // first() takes a single value from the stored user id and then stops collecting.
            defaultBranchId = preferenceStorage.userId.first()
        }
    }

    val alertMessage: LiveData<Pair<Boolean, String>> get() = alertMessageData
    val loading: LiveData<Boolean> get() = _loading
    val paymentModes: LiveData<PaymentModes> get() = _paymentModes
    val depositDate: LiveData<String> get() = _date
    val selectedAccount: LiveData<Account> get() = _selectedAccount

    // Switches the spinner to branches of the chosen bank and signals the screen
    fun loadBranch() {
        // Copied to a local so the null check smart-casts, since bank is a mutable property.
        val currentBank = bank
        if (currentBank != null) {
            val bankMasterId = currentBank.maBankMasterId
            spinnerType.value = SpinnerTypeCashIn.BRANCHES
            updateBranchFilter("", bankMasterId, defaultBranchId)
        }
        // ShowBranches is sent even when no bank is picked. In that case the spinner type and
        // branch filter stay as they were.
        eventChannel.offerEvent(CashInRoute.ShowBranches)
    }

    /**
     * Clears only the sender-detail fields. Account number, IFSC, bank name, cash amount, date and
     * the form inputs keep their values.
     */
    fun resetFields() {
        _mobileNumber.value = ""
        _accountHolder.value = ""
        _branchName.value = ""
        _referenceNumber.value = ""
        _depositorName.value = ""
        _remark.value = ""
        _bankCode.value = ""
    }

    // The deposit form's inputs; the amount is _cashAmount and the deposit date _date.
    val utrNumberInput = MutableLiveData("")
    val senderAccountNumberInput = MutableLiveData("")
    val bankTxnIdInput = MutableLiveData("")
    val atmIdInput = MutableLiveData("")
    val upiIdInput = MutableLiveData("")
    val remarksInput = MutableLiveData("")
    /**
     * Reset to null whenever a different deposit account is picked, so a mode chosen for one
     * account is not submitted with another.
     */
    val selectedPaymentMode = MutableLiveData<PaymentModes?>()

    /**
     * The screen's loader: the submit's progress or refusal; isDepositSuccess turns true once the deposit
     * is accepted. It stands for the search delegate's state, whose IFSC lookup this model never runs.
     */
    override val uiState = MutableStateFlow(UiModel<Any>(isLoading = false))
    val isDepositSuccess = MutableLiveData(false)

    /** A deposit account, payment mode or the sender's bank picked from a list. */
    fun onItemSelected(item: Any?) {
        when (item) {
            is Account -> if (account != item) {
                account = item
                _selectedAccount.value = item
                selectedPaymentMode.value = null
            }
            is PaymentModes -> selectedPaymentMode.value = item
            is Bank -> {
                bank = item
                // A bank pick also fills the branch name with the bank's default branch. A later
                // Branch pick overwrites it.
                _bankName.value = item.bankName ?: ""
                _branchName.value = item.defaultBranch ?: ""
            }
            is Branch -> _branchName.value = item.branch
        }
    }

    fun onSearch(query: String) = updateBankQuery(query)

    /**
     * Launches another bank-list load without cancelling any earlier one still running.
     */
    fun retry() {
        viewModelScope.launch { fetchBankList(this@CashInDepositViewModel) }
    }

    /** Uploads the slip (if any) as CASHINEVALUE, then reports the deposit (e-valuemob) with the slip's stored path. */
    fun submitDeposit(receiptPath: String?, withBankTxnId: Boolean) {
        viewModelScope.launch {
            // The loader is shown before the upload and the deposit call, both of which suspend.
            uiState.value = UiModel(isLoading = true)
            var slip = ""
            if (!receiptPath.isNullOrEmpty()) {
                uploadImage(receiptPath, "CASHINEVALUE")
                val upload = getImageUploadState().value
                // The upload state is read as soon as uploadImage returns. A failed upload ends
                // the submit with the upload's error, and no deposit is sent.
                if (!upload.isSuccessEnabled) return@launch depositFailed(upload.error)
                // A successful upload with no data still proceeds, with an empty slip path.
                slip = upload.data?.fullPath ?: ""
            }
            // The picked date comes as dd-MM-yyyy; with none, today's date is sent.
            val date = _date.value?.takeIf { it.isNotEmpty() }?.let { SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(it) }
            // Fields are positional, and each missing value becomes an empty string. The
            // transaction id comes from bankTxnIdInput when withBankTxnId is true, otherwise from
            // utrNumberInput. The payment mode key is upper-cased, and the user id is read from
            // storage again rather than taken from defaultBranchId.
            val payload = CashInDepositPayload(
                account?.maRenrerenAccountMasterId ?: "", atmIdInput.value ?: "",
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date ?: Date()), _cashAmount.value ?: "",
                (if (withBankTxnId) bankTxnIdInput else utrNumberInput).value ?: "",
                selectedPaymentMode.value?.key?.uppercase() ?: "", remarksInput.value ?: "", upiIdInput.value ?: "",
                preferenceStorage.userId.first().toString(), senderAccountNumberInput.value ?: "",
                _bankName.value ?: "", _branchName.value ?: "", slip,
            )
            // Any result other than Success or Error is reported as a failure with a null message.
            when (val result = depositUseCase(payload)) {
                is Result.Success -> {
                    uiState.value = UiModel(isLoading = false)
                    isDepositSuccess.value = true
                }
                is Result.Error -> depositFailed(result.exception.message)
                else -> depositFailed(null)
            }
        }
    }

    private fun depositFailed(message: String?) {
        // isErrorEnabled is set inside apply before the assignment, so collectors see it together
        // with the message and isLoading false.
        uiState.value = UiModel<Any>(Status.ERROR, isLoading = false, error = message).apply { isErrorEnabled = true }
    }
}
