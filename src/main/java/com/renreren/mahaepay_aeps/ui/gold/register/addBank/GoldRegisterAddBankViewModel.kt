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

@HiltViewModel
internal class GoldRegisterAddBankViewModel @Inject constructor(
    private val preferenceStorage: SessionPreferences,
    private val repository: GoldUpiValidationUseCase?,
    private val searchBankDelegate: SearchBankDelegate
) : StatusViewModel(), SearchBankDelegate by searchBankDelegate {

    /**
     * Both searches receive viewModelScope, which is cancelled when this view model is cleared.
     */
    private val bankSearchFlow = searchBankDelegate.searchBanks(viewModelScope)

    private val branchSearchFlow = searchBankDelegate.searchBranches(viewModelScope)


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
}
