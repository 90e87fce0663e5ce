/*
 * Holds the state of an intra transfer form. On creation it loads the credit balance; a merchant
 * looked up by phone number then sets the amount limits, and an amount triggers a charges request.
 * Each request reads userId and mid from SessionPreferences, builds a payload, and writes loading,
 * success or error into StateFlows that the screen observes. progressState is shared by all three
 * requests, so whichever finishes last decides what it shows. generatePayload later combines the
 * loaded merchant, the source number and the last charged amount into the verification payload.
 */
package com.renreren.mahaepay_aeps.ui.intra

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.interceptor.StringUtils.parseFloatSafe
import app.ui.NumberInputField
import cashwithdrawal.CreditBalanceUseCase
import com.renreren.mahaepay_aeps.R
import com.renreren.model.BalancePayload
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.model.intra.IntraTransferMerchantDetails
import com.renreren.model.intra.MerchantDetails
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.toStatus
import intra.transfer.IntraTransferChargesUseCase
import intra.transfer.IntraTransferMerchantUseCase
import intra.transfer.IntraTransferSendOtpUseCase
import intra.transfer.IntraVerifyPayload
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.intra.transfer.UpdateTransferTypeCoroutine
import com.renreren.shared.util.IntraTransactionType

class IntraTransferViewModel(
    val preferenceStorage: SessionPreferences,
    private val merchantDetailsUseCase: IntraTransferMerchantUseCase,
    private val chargesUseCase: IntraTransferChargesUseCase,
    private val balanceUseCase: CreditBalanceUseCase,
    val intraTransferRepository: IntraTransferSendOtpUseCase,
) : ViewModel() {

    /**
     * Filled by fetchBalance with the balance text returned by CreditBalanceUseCase.
     */
    private val _submitState = MutableStateFlow(
        UiModel<String>(isLoading = false)
    )


    /**
     * Set by a successful getMerchantDetails. getCharges and generatePayload read its data, cast
     * to MerchantDetails, and get null until a merchant is loaded.
     */
    private val _merchantDetailsState = MutableStateFlow(
        UiModel<MerchantDetails>(isLoading = false)
    )

    private val _chargesState = MutableStateFlow(
        UiModel<IntraTransferCharges>(isLoading = false)
    )

    /**
     * CONFLATED keeps only the newest unreceived payload, so a send replaces one the collector has
     * not taken yet.
     */
    private val _eventChannel = Channel<IntraVerifyPayload>(Channel.CONFLATED)

    /**
     * These expose the same mutable flows, not read-only views, so callers holding them can also
     * write state.
     */
    val submitState = _submitState
    val merchantDetailsState = _merchantDetailsState
    val chargesState = _chargesState

    /**
     * receiveAsFlow hands each payload to a single collector, once; a second collector splits the
     * values rather than seeing all of them.
     */
    private val _eventFlow = _eventChannel.receiveAsFlow()
    val eventChannel = _eventChannel
    val eventFlow = _eventFlow

    private val _progressState = MutableStateFlow(
        UiModel<Any>(isLoading = false)
    )

    val progressState = _progressState

    /**
     * Set when a pending amount exceeds the merchant's maxValue, e.g. maxValue 5000f gives "Max
     * limit is 5000.0".
     */
    val limitErrorMessage = MutableStateFlow<String>("")
    /**
     * The amount last passed to getCharges; generatePayload sends this value rather than the text
     * of amountState.
     */
    val amountInput = MutableStateFlow<String>("")
    val transferLabel = MutableStateFlow<String>("Transfer to Network")
    /** The transfer kind (IntraTransactionType code) and the screen's heading, from the fragment's arguments. */
    val transactionLabel = MutableStateFlow("")
    val screenTitle = MutableStateFlow("")

    /**
     * The user's own number, sent as source in every payload, unlike the merchant number that
     * getMerchantDetails takes as a parameter.
     */
    val phoneNumber: MutableLiveData<String> = MutableLiveData("")
    val amountHint = MutableStateFlow<Int>(R.string.text_amount)
    /**
     * An amount supplied before the merchant is loaded; getMerchantDetails applies it and clears
     * it on success.
     */
    val pendingAmount = MutableStateFlow("")
    val pendingNote = MutableStateFlow("")

    /**
     * The balance fetch starts as soon as the view model is constructed.
     */
    init {
        initApis()
    }


    /**
     * Assigned only when a merchant lookup succeeds; getAmountState before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var amountState: NumberInputField
    fun getAmountState(): NumberInputField {
        return amountState
    }
    /**
     * The merchant is read before the coroutine starts, so a call made before any merchant is
     * loaded sends a null correspondingId.
     */
    fun getCharges(amount: String) {
        val merchantDetailsResultData = _merchantDetailsState.value.data as MerchantDetails?
        val merchantMaUserId = merchantDetailsResultData?.maUserId

            viewModelScope.launch {
                // Stored first so that generatePayload later sends the same amount that these
                // charges were computed for.
                amountInput.value= amount
                _chargesState.value = UiModel(isLoading = true)
                _progressState.value = UiModel(isLoading = true)

                val userId = preferenceStorage.getUserId().first()
                // toInt throws NumberFormatException if the stored mid is not an integer string.
                val maUserId = preferenceStorage.getMid().first().toInt()
                val mobile = phoneNumber.value

                val payload = IntraVerifyPayload(
                    userId = userId,
                    maUserId = maUserId,
                    amount = amount,
                    source = mobile,
                    correspondingId = merchantMaUserId
                )

                chargesUseCase(payload).let { result ->
                    when (result) {
                        is Result.Success ->   {
                            _chargesState.value = UiModel<IntraTransferCharges>(isLoading = false, data = result.data).apply {
                                isSuccessEnabled = true
                            }
                            _progressState.value = UiModel(isLoading = false)
                        }

                        is Result.Error ->   {
                            // A failed charges request is reported through progressState, carrying
                            // the exception's message.
                            _progressState.value = UiModel<Any>(
                                status = result.toStatus(),
                                isLoading = false,
                                message = result.exception.message
                            ).apply {
                                isErrorEnabled = true
                            }
                        }
                        is Result.Loading -> {
                        }
                    }
                }
            }
    }

    /**
     * The parameter is the merchant's number and is sent as mobile; the user's own number goes as
     * source.
     */
    fun getMerchantDetails(phoneNumber: String) {

        viewModelScope.launch {
        _progressState.value = UiModel(isLoading = true)

        val userId = preferenceStorage.getUserId().first()
        val maUserId = preferenceStorage.getMid().first().toInt()
        // The qualifier is needed because the parameter phoneNumber shadows the LiveData property.
        val mobile = this@IntraTransferViewModel.phoneNumber.value

        val payload = IntraVerifyPayload(
            userId = userId,
            maUserId = maUserId,
            mobile = phoneNumber,
            source = mobile
        )

            merchantDetailsUseCase(payload).let { result ->
                when (result) {
                    is Result.Success<IntraTransferMerchantDetails> -> {
                        // Amounts are accepted from 1 up to 100000000, with two decimals. The
                        // merchant's own bounds go into minValue and maxValue below.
                        amountState = NumberInputField(minLength = 0,
                            minValue = 1f,
                            maxValue = 100000000f,
                            decimals =2)

                        // Apply an amount that was entered before the merchant was loaded
                        if (pendingAmount.value.isNotEmpty()) {
                            // Applied before the merchant limits are set, so the pending text is
                            // checked against maxValue only in the block further down.
                            getAmountState().setText(pendingAmount.value)
                            pendingAmount.value = ""
                        }

                        val merchantDetails = result.data.merchantDetails

                        val uiModel = UiModel(isLoading = false, data = merchantDetails)
                        _progressState.value = UiModel(isLoading = false)
                        uiModel.apply { isSuccessEnabled = true }
                        // The merchant's limits replace the defaults, e.g. minLimit "100" and
                        // maxLimit "5000" become 100f and 5000f.
                        amountState.minValue = merchantDetails.minLimit.parseFloatSafe()
                        amountState.maxValue = merchantDetails.maxLimit.parseFloatSafe()

                        // Published only after the limits are set, so observers see a merchant
                        // together with its bounds.
                        _merchantDetailsState.value = uiModel
                        if (amountState.getText().isNotEmpty()) {
                            // With maxValue 5000f, a pending "6000" only sets limitErrorMessage,
                            // while "2500" calls getCharges("2500"). minValue is not checked here,
                            // and non-numeric text makes toFloat throw.
                            if (amountState.getText().toFloat() <= amountState.maxValue) {
                                getCharges(amountState.getText())
                            } else {
                                limitErrorMessage.value = "Max limit is " + amountState.maxValue.toString()
                            }
                        }
                    }

                    is Result.Error -> {
                        // A failed lookup leaves amountState as it was, so it stays uninitialized
                        // if no lookup has succeeded before.
                        val uiModel = UiModel<Any>(
                            status = result.toStatus(),
                            isLoading = false,
                            message = result.exception.message
                        )
                        uiModel.apply {
                            isErrorEnabled = true
                        }
                        _progressState.value = uiModel
                    }

                    is Result.Loading -> {
                    }
                }

            }
        }
    }

    /**
     * Called from init; it wraps the suspend fetchBalance in a viewModelScope coroutine.
     */
    internal fun initApis() {
        viewModelScope.launch {
            fetchBalance()
        }
    }

    /**
     * Sets progressState to loading, asks for the balance with balanceFlag "SUMMARY", and then
     * writes success to submitState or the error to progressState.
     */
    suspend fun fetchBalance(){
        _progressState.value = UiModel(isLoading = true)
        // The balance request sends the same userId and maUserId as the other calls.
        val maUserId = preferenceStorage.getMid().first().toInt()
        val userId = preferenceStorage.getUserId().first()

        val payload = BalancePayload(
            maUserId = maUserId,
            userId = userId,
            balanceFlag = "SUMMARY"
        )

        balanceUseCase(payload).let { result ->
            when (result) {
                is Result.Success -> {
                    // The cast throws ClassCastException if the use case returns data that is not
                    // a String.
                    _submitState.value = UiModel<String>(
                        status = Status.SUCCESS,
                        isLoading = false,
                        data = result.data as String,
                    ).apply {
                        isSuccessEnabled = true
                    }
                    _progressState.value = UiModel(isLoading = false)
                }

                is Result.Error -> {
                    _progressState.value = UiModel<Any>(
                        status = result.toStatus(),
                        isLoading = false,
                        message = result.exception.message,
                        data = null
                    ).apply {
                        isErrorEnabled = true
                    }
                }

                is Result.Loading -> {
                }
            }
        }
    }

    /**
     * mobile comes from the loaded merchant, source from phoneNumber, amount from amountInput and
     * verifyType from the charges. merchantAmount is sent as aggregatorOrderId.
     */
    suspend fun generatePayload(data: IntraTransferCharges, merchantAmount: String): IntraVerifyPayload {
        val userId = preferenceStorage.getUserId().first()
        val maUserId = preferenceStorage.getMid().first().toInt()
        // Null when no merchant has been loaded yet.
        val mobile = (_merchantDetailsState.value.data as MerchantDetails?)?.mobile
        val source = phoneNumber.value
        val verifyType =  data.verificationType
        val amount = amountInput.value
        return IntraVerifyPayload(
            userId = userId,
            maUserId = maUserId,
            mobile = mobile,
            amount = amount,
            source = source,
            verifyType = verifyType,
            aggregatorOrderId = merchantAmount
        )
    }

    /** Prepares the form for [type]: the amount's hint, a merchant looked up by [mobile], an amount given in advance. */
    suspend fun loadTransferDetails(type: IntraTransactionType, mobile: String?, amount: String) {
        UpdateTransferTypeCoroutine(type, this, mobile, amount).invoke()
    }
}
