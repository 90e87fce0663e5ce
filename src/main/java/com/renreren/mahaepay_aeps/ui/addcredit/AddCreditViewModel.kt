/*
 * Backs the add-credit screen by loading the menu that fits the signed-in user, holding the form
 * fields and the chosen credit type, and running the add-credit request. addCredit reads the
 * chosen type from menuTypeLazy. For CASHINONLINE it fetches transaction info, then initiates a
 * transaction, and publishes either a payment SDK payload or an error into uiState.
 * REQUESTS_CREDITS hands the work to a continuation object. Calls such as fetchTransactionInfo,
 * initiateTransaction, getSessionId and getMenuItems are not declared here and come from the two
 * delegated interfaces.
 */
package com.renreren.mahaepay_aeps.ui.addcredit

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.domain.home.CreditUseCase
import app.home.data.HomeMenu
import app.profile2.UserProfileUseCase
import com.renreren.mahaepay_aeps.ui.home.MENU_TYPE
import com.renreren.mahaepay_aeps.ui.model.addcredit.RenrerenSdkPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import app.balance.ui.HomeDataSource as HomeViewModelDelegate
import intra.transfer.IntraTransferChargesUseCase
import com.renreren.model.intra.IntraTransferCharges
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import payment.PaymentRepository
import mapper.toStatus
import app.aeps.transaction.InitiateTransactionApi as BasicTransactionDelegate

class AddCreditViewModel(
    val authRepository: UserProfileUseCase,
    val userRepository: CreditUseCase,
    val preferenceStorage: SessionPreferences,
    val paymentRepository: PaymentRepository,
    val profileRepository: IntraTransferChargesUseCase,
    private val creditDelegate: BasicTransactionDelegate,
    private val homeViewModelDelegate: HomeViewModelDelegate
) : ViewModel(), BasicTransactionDelegate by creditDelegate,
    HomeViewModelDelegate by homeViewModelDelegate {

    /**
     * Each step of addCredit assigns a fresh UiModel instead of changing the current one; the
     * screen starts from an idle model.
     */
    val uiState: MutableStateFlow<UiModel<out Any>> = MutableStateFlow(UiModel<Any>(isLoading = false))

    /*** Dynamic properties ****/
    private val menuTypeLazy: MutableLiveData<String> by lazy { MutableLiveData("") }
    /**
     * Stays empty until the collector started in init emits; each emission replaces the whole
     * list.
     */
    val menuItems = MutableStateFlow<List<HomeMenu>>(emptyList())

    /**
     * Compose state, so composables that read these fields recompose when they change; all three
     * start empty.
     */
    val amountState = mutableStateOf("")
    val nameState = mutableStateOf("")
    val remarkState = mutableStateOf("")

    init {
        viewModelScope.launch {
            // first() reads the token once and stops, so the menu choice is fixed for this view
            // model's lifetime: a token equal to MERCHANT_ID gets the ADD_CREDIT_SDT menu and any
            // other token gets ADD_CREDIT.
            if (preferenceStorage.getToken().first() == MERCHANT_ID) {
                getMenuItems(MENU_TYPE.ADD_CREDIT_SDT).collect {
                    menuItems.value = it
                }
            } else {
                getMenuItems(MENU_TYPE.ADD_CREDIT).collect {
                    menuItems.value = it
                }
            }
        }
    }

    /**
     * Returns the same LiveData as creditType; its value, an empty string at first, picks the
     * branch addCredit takes.
     */
    fun getCreditType() = menuTypeLazy

    /*** Add Credits ****/
    fun addCredit(
        amount: String
    ) {
        uiState.value = UiModel(loading = false, buttonLoader = true)
        // Only CASHINONLINE and REQUESTS_CREDITS start work; any other value, such as the initial
        // empty string, launches nothing and leaves the button loader shown.
        if (getCreditType().value == "CASHINONLINE") {
            viewModelScope.launch {
                when (val result = fetchTransactionInfo(amount)) {
                    is Result.Success -> {
                        // A successful fetch is expected to carry data; null data throws a
                        // NullPointerException here.
                        val profile = result.data!!.profileDetails
                        // The second call starts the transaction with the stored auth token (an
                        // empty string when none is stored) and fixed type and description labels.
                        when (val transaction = initiateTransaction(
                            amount,
                            preferenceStorage.getAuthToken().first() ?: "",
                            "CREDITS",
                            "CREDITS TRANSACTION"
                        )) {
                            is Result.Success -> {
                                // The profile's credentials and buyer details are packed for the
                                // payment SDK; firstName joins first and last names with one
                                // space, so "A" and "B" give "A B", and the order id is the
                                // current session id.
                                uiState.value = UiModel(
                                    status = Status.SUCCESS,
                                    isLoading = false,
                                    data = RenrerenSdkPayload(
                                        username = profile.username,
                                        password = profile.password,
                                        secret = profile.secret,
                                        merchantId = profile.merchantId,
                                        email = profile.buyerEmail,
                                        phone = profile.mobile,
                                        firstName = "${profile.buyerFirstName} ${profile.buyerLastName}",
                                        orderId = getSessionId(),
                                        wallet = "0",
                                        merDom = "https://merchant-portal.example/index.html",
                                        failureUrl = "https://merchant-portal.example/index.html",
                                        successUrl = "https://merchant-app.example/index.html",
                                        surChargeAmount = "",
                                        amount = amount,
                                        checkSum = profile.checksum,
                                        privateKey = profile.privateKey,
                                    )
                                ).apply {
                                    successEnabled = true
                                }
                            }

                            is Result.Error -> {
                                // When the second call fails, the screen shows the exception's
                                // message with a status derived by toStatus.
                                uiState.value = UiModel<Any>(
                                    status = transaction.toStatus(),
                                    isLoading = false,
                                    errorMessage = transaction.exception.message
                                ).apply {
                                    errorEnabled = true
                                }
                            }

                            is Result.Loading -> Unit
                        }
                    }

                    is Result.Error -> {
                        // When the first call fails, the button spinner is also cleared before the
                        // error is shown.
                        uiState.value = UiModel<Any>(
                            status = result.toStatus(),
                            isLoading = false,
                            errorMessage = result.exception.message
                        ).apply {
                            errorEnabled = true
                            buttonLoader = false
                        }
                    }

                    is Result.Loading -> Unit
                }
            }
        } else if (getCreditType().value == "REQUESTS_CREDITS") {
            viewModelScope.launch {
                // Builds a continuation from this view model and the amount and runs it at once
                // inside the launched coroutine.
                addcredit.TransferChargeContinuation(this@AddCreditViewModel, amount)()
            }
        }
    }

    /** The selected add-credit option (a menu key such as CASHINONLINE), as the screen reads it. */
    val creditType: MutableLiveData<String> @JvmName("creditTypeState") get() = menuTypeLazy

    /** Reports the payment page's outcome for an order to the backend (topUp). */
    suspend fun deposit(paymentId: String, amount: String, status: String) =
        addcredit.TopUpContinuation(this, paymentId, amount, status)()

    /** Files the credit request once the user has confirmed the charges. */
    fun requestCredit(charges: IntraTransferCharges) {
        // The request uses the charges' totalAmount, not the amount passed to addCredit.
        viewModelScope.launch { addcredit.RequestCreditContinuation(this@AddCreditViewModel, charges.totalAmount)() }
    }

    private companion object {
        /**
         * The token value that switches init to the ADD_CREDIT_SDT menu.
         */
        const val MERCHANT_ID = "SUPERDISTRIBUTORUSER"
    }

}
