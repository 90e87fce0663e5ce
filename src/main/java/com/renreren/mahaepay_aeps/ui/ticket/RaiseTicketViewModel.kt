package com.renreren.mahaepay_aeps.ui.ticket

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.hilt.StatusViewModel
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import api2.SessionPreferences
import app.ticket.GenerateTicketUseCase

class RaiseTicketViewModel(
    val repository: GenerateTicketUseCase,
    val preferenceStorage: SessionPreferences
) : StatusViewModel() {

    /**
     * Null until the fragment sets it; then an empty string when no order id was passed.
     */
    var orderId: String? = null

    val _locationLiveData = MutableStateFlow<UiModel<String>>(UiModel(loading = false, data = ""))
    val formState get() = _locationLiveData
    val _uiViewState = MutableStateFlow(UiModel<List<String>>(loading = false))
    val uiState get() = _uiViewState
    var userType: String = ""

    val orderIdValid = MutableLiveData<Boolean>(false)



    init {
        viewModelScope.launch {
            // Takes only the first stored merchant id, so later changes do not rebuild the list.
            val merchantId = preferenceStorage.refreshToken.first()
            userType = merchantId

            // "Transaction" is only offered to retailers
            val ticketTypeList = mutableListOf<String>("Settlement", "Top Up").apply {
                if(merchantId == "RETAILER") add("Transaction")

                // "Others" always ends the list: retailers get Settlement, Top Up, Transaction,
                // Others; everyone else gets Settlement, Top Up, Others.
                add("Others")
            }
            val uiModel = UiModel<List<String>>(
                status = Status.SUCCESS, loading = false,
                data = ticketTypeList
            )
            uiModel.isSuccessEnabled = true
            _uiViewState.value = uiModel
        }
    }
}
