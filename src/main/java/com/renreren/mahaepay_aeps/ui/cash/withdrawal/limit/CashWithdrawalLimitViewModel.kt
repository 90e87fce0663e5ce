/*
 * Loads payment modes, the user's accounts and a balance summary in one coroutine, then drives the
 * choice of mode and payout account and builds the settlement request. Each fetch reads the
 * session mid and userId from preferences and writes its outcome to the shared uiState, so later
 * results replace earlier ones. Selecting a mode filters the account list, auto-selects its first
 * account and reports both choices over a conflated event channel. makeVerifyAPI then reads
 * bankProfileId and paymentCodeState to build the request. reset clears every selection and reruns
 * the three fetches.
 */
package com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import cashwithdrawal.AccountDetailsUseCase
import cashwithdrawal.CashWithdrawalPayload
import cashwithdrawal.CashWithdrawalVerifyUseCase
import cashwithdrawal.CreditBalanceUseCase
import cashwithdrawal.PaymentModeUseCase
import cashwithdrawal.TransactionChargeUseCase
import cashwithdrawal.UpdateBankStatusUseCase
import com.renreren.model.BalancePayload
import com.renreren.model.CWAccountDetailsRes
import com.renreren.model.DistributerDetails
import com.renreren.model.PaymentModesVal
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import mapper.ErrorStatusMapper
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.ui.FormField
import app.ui.NumberInputField
import app.interceptor.StringUtils.offerSafely
import app.interceptor.StringUtils.parseFloatSafe
import app.interceptor.CryptoUtils
import java.util.Locale
import app.cash.withdrawal.CashWithdrawalUiEvent

@HiltViewModel
class CashWithdrawalLimitViewModel @Inject constructor(
    private val preferenceStorage: SessionPreferences,
    private val balanceUseCase: CreditBalanceUseCase,
    private val paymentModesUseCase: PaymentModeUseCase,
    private val accountsUseCase: AccountDetailsUseCase,
    private val withdrawUseCase: CashWithdrawalVerifyUseCase,
    private val limitUseCase: TransactionChargeUseCase,
    private val historyUseCase: UpdateBankStatusUseCase
) : ViewModel() {

    /**
     * Full list from the last successful fetchAccounts; null before that and after reset.
     */
    private var accountList: List<CWAccountDetailsRes>? = null
    /**
     * Written only by the "UPI" branch (accounts with a UPI id) and the fallback branch (whole
     * list); "STD" and "transfer_to_network" leave it as it was.
     */
    private var filteredAccounts: List<CWAccountDetailsRes>? = null
    /**
     * Replaced only when the reply carries a non-null list, so a reply without modes keeps the old
     * value.
     */
    var paymentModes: List<PaymentModesVal>? = null
    private var dataSource: CashWithdrawalPayload? = null
    /** The settlement request that the PIN (17) or OTP (15) step completes. */
    val transactionRequest: CashWithdrawalPayload? get() = dataSource
    /** The accounts the selected mode can pay out to. */
    val accounts: List<CWAccountDetailsRes> get() = filteredAccounts.orEmpty()
    /**
     * Created by reset, and selectPaymentMode writes its bounds, so reset has to run before any
     * mode is selected, including the auto-selection in fetchAccounts.
     */
    lateinit var amountState: NumberInputField
    /**
     * Shared by all three fetches and makeVerifyAPI; each assignment replaces the whole model, so
     * the screen sees only the latest outcome.
     */
    val uiState =
        MutableStateFlow(UiModel<Any>(loading = false))
    val dialogState =
        MutableStateFlow(UiModel<Any>(loading = false))
    val selectedDropDown = MutableLiveData<DropDownType>()
    // Conflated: only the latest undelivered event is kept
    private val eventChannel = Channel<CashWithdrawalUiEvent>(Channel.CONFLATED)
    val eventFlow = eventChannel.receiveAsFlow()
    /**
     * Holds the selected account's id, "0" for "STD", or "" after reset; makeVerifyAPI sends "" as
     * null.
     */
    val bankProfileId = MutableLiveData("")
    val withdrawalConfigId = MutableLiveData("")
    val addBankEnabled = MutableLiveData<Boolean>()
    val inputText = MutableLiveData<String>()
    val bankCount = MutableLiveData<Int>()
    val paymentModeField = FormField()
    var distributerDetails: DistributerDetails? = null
    val accountNoState = mutableStateOf("")
    val amountTextState = mutableStateOf("")
    val paymentCodeState = mutableStateOf("")

    /**
     * Sequential in one coroutine: modes must load first because fetchAccounts auto-selects the
     * first mode, and the balance runs last so its success is the final uiState.
     */
    init {
        viewModelScope.launch {
            fetchPaymentModes()
            fetchAccounts()
            fetchBalanceSummary()
        }
    }


    private suspend fun fetchAccounts() {

        // first() suspends until each preference flow emits, then takes that single value.
        val maUserId: Int = preferenceStorage.mid.first()
        val userId: Int = preferenceStorage.userId.first()
        val accountHolder = Pair(maUserId, userId)

        when (val result = accountsUseCase.invoke(accountHolder)) {
            is Result.Success -> {
                accountList = result.data
                uiState.value = UiModel(loading = false)
                // With modes [UPI, IMPS], UPI is selected and its first UPI account picked; with
                // no modes loaded, nothing is selected.
                paymentModes?.apply {
                    if (isNotEmpty()) {
                        selectPaymentMode(get(0))
                    }
                }
            }

            is Result.Error -> {

                // The mapped status and the exception message reach the screen, with the error
                // flag set.
                uiState.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result),
                    errorMessage = result.exception.message,
                    message = null
                ).also {
                    it.isErrorEnabled = true
                }
            }

            else -> {}
        }
    }


    /**
     * Requests the "SUMMARY" balance for the same mid and userId pair used by the other fetches.
     */
    private suspend fun fetchBalanceSummary() {
        val maUserId: Int = preferenceStorage.mid.first()
        val userId: Int = preferenceStorage.userId.first()


        val balanceRequest = BalancePayload(
            maUserId = maUserId,
            userId = userId,
            balanceFlag = "SUMMARY"
        )

        when (val result = balanceUseCase.invoke(balanceRequest)) {
            is Result.Success -> {
                // The balance reply goes in message, not data, flagged as a success.
                uiState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    message = result.data
                ).also {
                    it.isSuccessEnabled = true
                }
            }

            is Result.Error -> {

                uiState.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result),
                    errorMessage = result.exception.message,
                    message = null
                ).also {
                    it.isErrorEnabled = true
                }
            }

            is Result.Loading -> {}
        }
    }

    private suspend fun fetchPaymentModes() {
        val maUserId: Int = preferenceStorage.mid.first()
        val userId: Int = preferenceStorage.userId.first()
        val pmcPayload = Pair(maUserId, userId)

        when (val result = paymentModesUseCase.invoke(pmcPayload)) {
            is Result.Success -> {
                // A null mode list skips this block, so uiState is not reset for it.
                result.data.paymentModesVal?.let {
                    paymentModes = it
                    uiState.value = UiModel(loading = false)

                }
                result.data.distributerDetails?.let {
                    distributerDetails = it
                }

                // Add-bank is shown only when both flags are true; addBankFlag true with
                // bankCountFlag false gives false.
                addBankEnabled.value =
                    result.data.addBankFlag && result.data.bankCountFlag
            }

            is Result.Error -> {

                uiState.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result),
                    errorMessage = result.exception.message,
                    message = null
                ).also {
                    it.isErrorEnabled = true
                }
            }

            else -> {}
        }
    }

    /**
     * Records the account's bank profile id for the request, then tells the screen which account
     * is shown.
     */
    fun selectAccount(item: CWAccountDetailsRes) {
        bankProfileId.value = item.maBusinessProfilesBankId
        eventChannel.offerSafely(CashWithdrawalUiEvent.OnBeneAccountSelectEvent(item = item))
    }

    /**
     * Restores the default amount range 1 to 100000000 with 2 decimals; a selected mode narrows
     * it. The lists are cleared so nothing stale is picked before the fetches relaunched below
     * replace them.
     */
    fun reset() {
        paymentModeField.setText("")
        paymentCodeState.value = ""
        amountState = NumberInputField(
            minValue = 1f,
            maxValue = 100000000f,
            decimals = 2
        )
        accountNoState.value = ""
        amountTextState.value = ""
        inputText.value = ""
        bankProfileId.value = ""
        withdrawalConfigId.value = ""
        paymentModes = null
        filteredAccounts = null
        accountList = null
        viewModelScope.launch {
            fetchPaymentModes()
            fetchAccounts()
            fetchBalanceSummary()
        }
    }

    /**
     * A mode other than "transfer_to_network" shows its name and takes its amount range from
     * strings, e.g. minAmount "100" and maxAmount "25000" give 100f..25000f. "transfer_to_network"
     * clears the field and sets only the minimum, to -1f.
     */
    fun selectPaymentMode(item: PaymentModesVal) {

        if (item.paymentCode == "transfer_to_network") {
            paymentModeField.setText("")
            amountState.minValue = -1f
        } else {
            paymentModeField.setText(item.paymentMode)
            amountState.minValue = item.minAmount.parseFloatSafe()
            amountState.maxValue = item.maxAmount.parseFloatSafe()
        }

        paymentCodeState.value = item.paymentCode
        withdrawalConfigId.value = item.maWithdrawalBankmodeConfigId

        // "STD" sends bankProfileId "0" and changes no account. "UPI" keeps only accounts with a
        // non-empty upi; if none qualify, the previous filtered list and selection stay. Any other
        // code uses the full list and its first account.
        when (item.paymentCode) {
            "STD" -> {
                bankProfileId.value = "0"
            }

            "UPI" -> {
                accountList?.let { currentList ->
                    val upiList = currentList.filter { !it.upi.isNullOrEmpty() }
                    if (upiList.isNotEmpty()) {
                        UiModel<Any>(
                            status = Status.SUCCESS,
                            data = upiList
                        ).also { it.isSuccessEnabled = true }
                        filteredAccounts = upiList
                        accountNoState.value = upiList[0].accountNo
                        selectAccount(upiList[0])
                    }
                }
            }

            "transfer_to_network" -> {

            }

            else -> {
                accountList?.let { currentList ->
                    if (currentList.isNotEmpty()) {
                        UiModel<Any>(
                            status = Status.SUCCESS,
                            data = currentList
                        ).also { it.isSuccessEnabled = true }
                        filteredAccounts = currentList
                        accountNoState.value = currentList[0].accountNo
                        selectAccount(currentList[0])
                    }
                }
            }
        }

        // Sent after any account event from above; with a conflated channel, an account event not
        // yet collected is replaced by this one.
        eventChannel.offerSafely(CashWithdrawalUiEvent.OnPaymentModeSelectEvent(item = item))
    }

    /**
     * Builds the settlement request from the amount, the selected account and mode. "STD" goes to
     * the PIN step (the request as success data); any other mode asks the server for an OTP first
     * (the reply's respcode as success data, its otpOrderid kept on the request).
     */
    fun makeVerifyAPI(amount: String) {
        // "%.2f" with Locale.US always gives a dot separator, e.g. "1500.5" becomes "1500.50".
        viewModelScope.launch {
            val request = CashWithdrawalPayload(
                "SEND", String.format(Locale.US, "%.2f", amount.parseFloatSafe()),
                bankProfileId.value?.ifEmpty { null }, CryptoUtils.generateTransactionId(4),
                preferenceStorage.mid.first(), paymentCodeState.value,
                preferenceStorage.userId.first(), null, null, null
            )
            // Stored before branching, so transactionRequest returns this request on both the STD
            // and OTP paths.
            dataSource = request
            // "STD" makes no server call here: the request is marked "VERIFY" and handed to the
            // screen as success data.
            if (paymentCodeState.value == "STD") {
                request.handler = "VERIFY"
                uiState.value = UiModel<Any>(status = Status.SUCCESS, data = request).also { it.isSuccessEnabled = true }
                return@launch
            }
            // Loading is shown only while the OTP request is in flight.
            uiState.value = UiModel(loading = true)
            when (val result = withdrawUseCase(request)) {
                is Result.Success -> {
                    // Written onto the same object held in dataSource, so transactionRequest
                    // carries the order id into the OTP step.
                    request.otpOrderId = result.data?.otpOrderid
                    uiState.value = UiModel<Any>(status = Status.SUCCESS, data = result.data?.respcode)
                        .also { it.isSuccessEnabled = true }
                }
                is Result.Error -> uiState.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result),
                    errorMessage = result.exception.message
                ).also { it.isErrorEnabled = true }
                else -> {}
            }
        }
    }
}
