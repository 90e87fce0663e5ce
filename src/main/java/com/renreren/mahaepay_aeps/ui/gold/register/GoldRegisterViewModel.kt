/*
 * Holds the gold registration form state: uiState, the customer details being edited, the mobile
 * number written by GoldRegisterFragment, and two lazily created calendars.
 */
package com.renreren.mahaepay_aeps.ui.gold.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import domain.gold.login.GoldCustomerDetailsUseCase
import api2.SessionPreferences
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class GoldRegisterViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val repository: GoldCustomerDetailsUseCase
) : ViewModel() {
    val uiState = MutableStateFlow(UiModel<Any?>(loading = false))
    var customerDetails = GoldRegisterCustomerDetails()

    /**
     * Computed once on first access and then fixed for the ViewModel's life. If it is first read
     * on the 10th it gives the 9th, even if the form stays open past midnight.
     */
    val yesterdayCalendar: Calendar by lazy {
        val instance = Calendar.getInstance().apply {
            add(Calendar.DATE, -1)
        }
        instance
    }
    val currentCalendar: Calendar by lazy {
        Calendar.getInstance()
    }

    /**
     * Starts as "" so observers never see null before the fragment writes the argument value.
     */
    val mobile: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    /** Fetches the customer's saved details into uiState (app.gold.register2.getCustomerDetails). */
    suspend fun getCustomerDetails(extCustomerId: String) {
        app.gold.register2.getCustomerDetails(this, extCustomerId)
    }
}
