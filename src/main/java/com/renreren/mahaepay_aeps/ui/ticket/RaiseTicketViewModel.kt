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
import android.content.Context
import app.ui.RegexField
import ticket.ui.SubmitAction

class RaiseTicketViewModel(
    val repository: GenerateTicketUseCase,
    val preferenceStorage: SessionPreferences
) : StatusViewModel() {

    /**
     * Null until the fragment sets it; then an empty string when no order id was passed.
     */
    var orderId: String? = null
        set(value) {
            field = value
            transactionId.text = value ?: ""
        }

    val _locationLiveData = MutableStateFlow<UiModel<String>>(UiModel(loading = false, data = ""))
    val formState get() = _locationLiveData
    val _uiViewState = MutableStateFlow(UiModel<List<String>>(loading = false))
    val uiState get() = _uiViewState
    var userType: String = ""

    val orderIdValid = MutableLiveData<Boolean>(false)



    init {
        viewModelScope.launch {
            // Takes only the first stored user type, so later changes do not rebuild the list.
            val storedUserType = preferenceStorage.userType.first()
            userType = storedUserType

            // "Transaction" is only offered to retailers
            val ticketTypeList = mutableListOf<String>("Settlement", "Top Up").apply {
                if(storedUserType == "RETAILER") add("Transaction")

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

    /** The form: service (ticket) type, subject, description and, for an order, its id (read-only). */
    val serviceType = RegexField()
    val subject = RegexField(maxLength = 100)
    val description = RegexField(maxLength = 500)
    val transactionId = RegexField(isOptional = true)

    /** The ticket types offered while the picker is open (empty: the form shows). */
    val ticketTypeOptions = MutableStateFlow(UiModel<List<String>>(loading = false))

    /** Opens the picker with the ticket types loaded at start. */
    fun loadServiceTypes() {
        ticketTypeOptions.value = UiModel(loading = false, data = uiState.value.data ?: emptyList())
    }

    fun onServiceTypeSelected(type: String) {
        serviceType.text = type
        ticketTypeOptions.value = UiModel(loading = false)
    }

    /** Sends the ticket after the human check (SubmitAction). */
    fun submitTicket(context: Context) {
        SubmitAction(subject, description, serviceType, transactionId, this, context)()
    }

    /** Back to an empty form after a raised ticket. */
    fun reset() {
        subject.text = ""
        description.text = ""
        formState.value = UiModel(loading = false, data = null)
    }
}
