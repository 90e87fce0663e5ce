/*
 * Holds the state of the AEPS biometric capture screen: the chosen RD service, loading state, PID
 * options, a channel for capture results, and the customer and transaction fields kept as
 * LiveData. In init, the stored connected-device value drives both the RD service choice and the
 * UI reset. Captured PID JSON goes to BiometricResultHandler together with this view model.
 * profileInfo fetches merchant details for the amount held in errorMessage. Transaction-request
 * and theme calls are forwarded to the injected apiService and themedActivityDelegate.
 */
package com.renreren.mahaepay_aeps.ui.aeps.biometric

import android.app.Application
import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aeps.AepsCashWithdrawalUseCase
import aeps.ApiRequestUseCase
import aeps.BalanceEnquiryUseCase
import aeps.MiniStatementUseCase
import api2.SessionPreferences
import app.more.theme.ThemeSource
import com.renreren.mahaepay_aeps.util.RDServiceType
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.aeps.transaction.InitiateTransactionApi
import app.aeps.biometric.BiometricResultHandler

class CaptureBiometricViewModel @Inject constructor(
    application: Application,
    val biometricRepository: ApiRequestUseCase,
    val transactionRepository: BalanceEnquiryUseCase,
    val aepsRepository: AepsCashWithdrawalUseCase,
    val commonRepository: MiniStatementUseCase,
    val preferenceStorage: SessionPreferences,
    private val apiService: InitiateTransactionApi,
    private val themedActivityDelegate: ThemeSource
) : ViewModel(), InitiateTransactionApi by apiService, ThemeSource by themedActivityDelegate {

    var lastLocation: Location? = null
    /**
     * Starts as SECUGEN and changes only when the device string names a type, so a string that
     * matches nothing keeps the previous choice.
     */
    val selectedRdService = MutableStateFlow(RDServiceType.SECUGEN)
    val uiState = MutableStateFlow(UiModel<Any?>(isLoading = false))
    val isProcessing = MutableStateFlow(false)
    val pidDataFlow: Flow<String> = preferenceStorage.connectedDevice

    /**
     * Runs before the properties declared below it are initialized, so the collector touches only
     * uiState and selectedRdService, which are set above.
     */
    init {
        // Reset the UI state whenever the stored value is cleared
        viewModelScope.launch {
            pidDataFlow.collectLatest {
                // Null and empty values are treated alike. For other values, types are tried in
                // values() order, so a string containing two type names selects the first one
                // declared; for example, "secugen reader" selects SECUGEN.
                if (it.isNullOrEmpty()) {
                    uiState.value = UiModel(isLoading = false)
                } else {
                    // The attached reader's product name picks the RD service that captures from it.
                    RDServiceType.values().firstOrNull { type -> it.contains(type.name, ignoreCase = true) }
                        ?.let { type -> selectedRdService.value = type }
                }
            }
        }
    }

    /**
     * CONFLATED keeps only the newest unread result, so send never suspends and an untaken older
     * result is dropped; receiveAsFlow hands each value to only one collector.
     */
    val resultChannel: Channel<String> = Channel(Channel.CONFLATED)
    val resultFlow: Flow<String> = resultChannel.receiveAsFlow()
    val pidOptions: MutableState<String> = mutableStateOf("<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" format=\"0\" pidVer=\"2.0\"></Opts><CustOpts></CustOpts></PidOptions>")
    /**
     * Each field starts as an empty string, so reads are non-null before any input arrives;
     * transactionType starts as BE.
     */
    val aadhaar = MutableLiveData<String>().apply { value = "" }
    val mobile = MutableLiveData<String>().apply { value = "" }
    val accountNumber = MutableLiveData<String>().apply { value = "" }
    val ifsc = MutableLiveData<String>().apply { value = "" }
    val bankName = MutableLiveData<String>().apply { value = "" }
    val amount = MutableLiveData<String>().apply { value = "" }
    val latitude = MutableLiveData<String>().apply { value = "" }
    val longitude = MutableLiveData<String>().apply { value = "" }
    val transactionType = MutableLiveData<String>().apply { value = "BE" }
    val errorMessage = MutableLiveData<String>().apply { value = "" }
    val cardNumber = MutableLiveData<String>().apply { value = "" }

    // The AEPS home screen's input (AepsInputData) lands in the fields the transaction request is
    // built from (TransactionPayloadBuilder): e.g. the customer's Aadhaar number in mobile and the
    // amount in errorMessage.
    val aadhaarInput: MutableLiveData<String> get() = mobile
    val amountInput: MutableLiveData<String> get() = errorMessage
    val bankMasterIdInput: MutableLiveData<String> get() = latitude
    val bankNameInput: MutableLiveData<String> get() = bankName
    val emailInput: MutableLiveData<String> get() = accountNumber
    val mobileInput: MutableLiveData<String> get() = ifsc
    val remarksInput: MutableLiveData<String> get() = cardNumber
    val transactionTypeInput: MutableLiveData<String> get() = transactionType
    val partnerBankInput: MutableLiveData<String> get() = longitude

    /** The last location fix, sent with the transaction. */
    fun updateLocation(location: Location?) {
        // A null fix is ignored, so the previous location stays.
        if (location != null) lastLocation = location
    }

    /** Handles the RD service's capture (PID XML already turned into JSON). */
    suspend fun handlePidData(pidJson: String) {
        // The handler is built with this view model and the JSON; the instance is neither stored
        // nor returned.
        BiometricResultHandler(this, pidJson)
    }

    /**
     * The merchant details the AEPS request is signed with (getProfileDataForIndex for the
     * entered amount); the data is a MakeTransactionData.
     */
    suspend fun profileInfo(): Result<Any?> =
        when (val result = fetchTransactionInfo(errorMessage.value.orEmpty())) {
            is Result.Success -> Result.Success(result.data?.profileDetails)
            else -> result
        }
}
