/*
 * Holds the state of the AEPS home form and turns user actions into one-shot events for the
 * screen. Each input is private or internal `MutableLiveData`, exposed as read-only `LiveData`.
 * The issuer bank list loads through `BankListLoader` when the ViewModel is created and again on
 * refresh. `searchBank` filters `pendingItems` into `loadingState`. The screen drives submission:
 * `onSubmitClick` emits `Submit`, and the screen answers by calling `submit` with its current
 * values. `submit` then emits either `ShowMessage` or `StartCapture` on `uiEvent`.
 */
package com.renreren.mahaepay_aeps.ui.aeps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import aeps.AepsBankListUseCase
import aeps.AepsBankPartnerListUseCase
import app.hilt.StatusViewModel
import app.aeps.home.BankListLoader
import api2.SessionPreferences
import com.renreren.model.aeps.AepsBank
import com.renreren.model.aeps.PartnerBankItem
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.AepsHomeType
import com.renreren.shared.util.ReceiptAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.content.Intent
import app.aeps.home.AepsHomeEvent
import app.aeps.home.initPartnerBank
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricActivity
import com.renreren.mahaepay_aeps.ui.model.aeps.AepsInputData

@HiltViewModel
class AepsHomeViewModel @Inject constructor(
    val aepsRepository: AepsBankListUseCase,
    val transactionRepository: AepsBankPartnerListUseCase,
    val preferenceStorage: SessionPreferences
) : StatusViewModel() {

    var selectedPartnerBank: PartnerBankItem? = null
    var selectedBank: AepsBank? = null

    // Input fields
    private val aadhaarInput = MutableLiveData("")
    val aadhaar: LiveData<String> = aadhaarInput

    private val amountInput = MutableLiveData("")
    val amount: LiveData<String> = amountInput

    private val emailInput = MutableLiveData("")
    val email: LiveData<String> = emailInput

    internal val mobileNumberInput = MutableLiveData("")
    internal val remarksInput = MutableLiveData("")
    internal val transactionTypeInput = MutableLiveData("")

    internal val homeTypeInput =  MutableLiveData(AepsHomeType.CASH_WITHDRAWAL)
    val homeType: LiveData<AepsHomeType> = homeTypeInput

    /**
     * A conflated channel keeps only the latest event that has not been received yet, so earlier
     * unreceived events are replaced.
     */
    val events = Channel<Any>(Channel.CONFLATED)
    val eventFlow: Flow<Any> = events.receiveAsFlow()

    val loadingState = MutableStateFlow(UiModel<List<AepsBank>>(showLoading = false))

    val resultState = MutableStateFlow(UiModel<List<PartnerBankItem>>(showLoading = false))

    /**
     * This is the unfiltered source that `searchBank` filters, and `getBankList` empties it before
     * each reload.
     */
    val pendingItems = ArrayList<AepsBank>()

    /**
     * The fragment assigns this from its navigation argument.
     */
    var pendingAction: ReceiptAction = ReceiptAction.NONE

    /**
     * The bank list starts loading as soon as the ViewModel is created, even before any screen
     * collects its state.
     */
    init {
        viewModelScope.launch { loadBankList() }
    }

    /**
     * This one entry point serves `init`, `getBankList` and the fragment: it builds a
     * `BankListLoader` over this ViewModel and invokes it.
     */
    internal suspend fun loadBankList() {
        BankListLoader(this)()
    }

    // What the home screen (AepsHomeScreen) reads and calls.
    val aadhaarNumber: LiveData<String> get() = aadhaarInput
    val mobileNumber: LiveData<String> = mobileNumberInput
    val remarks: LiveData<String> = remarksInput
    val transactionType: LiveData<String> = transactionTypeInput

    /** The receipt action the screen was opened with. */
    val receiptAction: ReceiptAction get() = pendingAction

    /**
     * A buffered channel queues events until the screen collects them. `trySend` never suspends
     * and reports failure when the buffer is full.
     */
    private val uiEvents = Channel<AepsHomeEvent>(Channel.BUFFERED)
    val uiEvent: Flow<AepsHomeEvent> = uiEvents.receiveAsFlow()

    fun setType(type: AepsHomeType) {
        homeTypeInput.value = type
    }

    /** Reloads the issuer banks (the bank sheet's refresh). */
    fun getBankList() {
        pendingItems.clear()
        viewModelScope.launch { loadBankList() }
    }

    /** Narrows the loaded issuer banks to those whose name contains the query. */
    fun searchBank(query: String) {
        // The query is trimmed and matched ignoring case, so " sbi " matches "SBI Bank". An empty
        // query matches every bank.
        val matching = pendingItems.filter { it.bankName.contains(query.trim(), ignoreCase = true) }
        // `successEnabled` is set on the new model so the sheet shows the filtered result as a
        // loaded list.
        loadingState.value = UiModel<List<AepsBank>>(isLoading = false, data = matching).apply { successEnabled = true }
    }

    fun selectBank(bank: AepsBank) {
        selectedBank = bank
        // The name is copied into `bankName` so the screen shows the chosen bank.
        bankNameInput.value = bank.bankName
    }

    fun selectPartnerBank(bank: PartnerBankItem) {
        selectedPartnerBank = bank
    }

    /** Opens the issuer bank sheet; the partner sheet loads its list first. */
    fun onSelectBankClick() {
        uiEvents.trySend(AepsHomeEvent.SelectBank)
    }

    fun onSelectPartnerBankClick() {
        viewModelScope.launch {
            // `initPartnerBank` finishes before the event is sent, so the partner sheet opens only
            // after that call returns. `send` suspends rather than drop the event when the buffer
            // is full.
            initPartnerBank()
            uiEvents.send(AepsHomeEvent.SelectPartnerBank)
        }
    }

    /** The submit button: the screen answers with the values it holds (see submit). */
    fun onSubmitClick() {
        uiEvents.trySend(AepsHomeEvent.Submit)
    }

    private val bankNameInput = MutableLiveData("")
    val bankName: LiveData<String> = bankNameInput

    /**
     * Checks the entered values for the chosen transaction and hands them to the fingerprint
     * capture screen (CaptureBiometricActivity), or tells what is missing.
     */
    fun submit(
        type: AepsHomeType,
        aadhaar: String,
        mobile: String,
        amount: String,
        email: String,
        remarks: String,
        aadhaarRequired: Boolean
    ) {
        val bank = selectedBank
        // The first failing check wins. With no bank and a bad mobile number, only the bank
        // message is shown. `matches` requires the whole string, so "1234 5678 9012" fails the
        // 12-digit check.
        val message = when {
            bank == null -> "Please select the customer's bank"
            aadhaarRequired && !Regex("\\d{12}").matches(aadhaar) -> "Please enter a valid 12 digit Aadhaar number"
            !Regex("\\d{10}").matches(mobile) -> "Please enter a valid 10 digit mobile number"
            // Text that cannot be parsed counts as 0.0: "abc" gives the message, while "0.50"
            // passes. Only cash withdrawal checks the amount.
            type == AepsHomeType.CASH_WITHDRAWAL && (amount.toDoubleOrNull() ?: 0.0) <= 0.0 -> "Please enter the amount"
            else -> null
        }
        if (message != null) {
            uiEvents.trySend(AepsHomeEvent.ShowMessage(message))
            return
        }
        // `bank` cannot be null here because that case returned above. A missing partner bank
        // gives an empty bank code, and types other than cash withdrawal send "0" as the amount.
        val data = AepsInputData(
            aadhaarNumber = aadhaar,
            mobileNumber = mobile,
            bankName = bank!!.bankName,
            accountNumber = email,
            lastDigit = remarks,
            iinNumber = bank.iinno.orEmpty(),
            aepsBankCode = selectedPartnerBank?.bankCode.orEmpty(),
            transactionAmount = if (type == AepsHomeType.CASH_WITHDRAWAL) amount else "0",
            routeType = type.shortCode,
        )
        // The intent names the capture activity by class inside the package of this module's `R`
        // class. It carries the data under "DATA", the key the activity reads.
        val intent = Intent()
            .setClassName(R::class.java.`package`!!.name, CaptureBiometricActivity::class.java.name)
            .putExtra("DATA", data)
        // The ViewModel holds no `Context`, so it sends the intent to the screen to start.
        uiEvents.trySend(AepsHomeEvent.StartCapture(intent))
    }
}
