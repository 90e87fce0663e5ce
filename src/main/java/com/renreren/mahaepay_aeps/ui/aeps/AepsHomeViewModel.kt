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

@HiltViewModel
class AepsHomeViewModel @Inject constructor(
    val aepsRepository: AepsBankListUseCase,
    val transactionRepository: AepsBankPartnerListUseCase,
    private val preferenceStorage: SessionPreferences
) : StatusViewModel() {

    var selectedPartnerBank: PartnerBankItem? = null
    var selectedBank: AepsBank? = null

    // Input fields
    private val aadhaarInput = MutableLiveData("")
    /**
     * Only aadhaar and homeType are exposed; the other inputs stay private to this class.
     */
    val aadhaar: LiveData<String> = aadhaarInput

    private val amountInput = MutableLiveData("")
    private val amount: LiveData<String> = amountInput

    private val emailInput = MutableLiveData("")
    private val email: LiveData<String> = emailInput

    private val mobileNumberInput = MutableLiveData("")
    private val remarksInput = MutableLiveData("")
    private val transactionTypeInput = MutableLiveData("")

    private val homeTypeInput =  MutableLiveData(AepsHomeType.CASH_WITHDRAWAL)
    val homeType: LiveData<AepsHomeType> = homeTypeInput

    /**
     * CONFLATED keeps just the newest unread event, so one sent before the previous is collected
     * replaces it. receiveAsFlow hands each event to a single collector.
     */
    val events = Channel<Any>(Channel.CONFLATED)
    val eventFlow: Flow<Any> = events.receiveAsFlow()

    val loadingState = MutableStateFlow(UiModel<List<AepsBank>>(showLoading = false))

    val resultState = MutableStateFlow(UiModel<List<PartnerBankItem>>(showLoading = false))

    val pendingItems = ArrayList<AepsBank>()

    /**
     * The fragment assigns this only when its navigation argument is NONE.
     */
    var pendingAction: ReceiptAction = ReceiptAction.NONE

    init {
        // Runs once per view model instance; the fragment may start a second load on top of this
        // one.
        viewModelScope.launch { loadBankList() }
    }

    internal suspend fun loadBankList() {
        BankListLoader(this)()
    }
}
