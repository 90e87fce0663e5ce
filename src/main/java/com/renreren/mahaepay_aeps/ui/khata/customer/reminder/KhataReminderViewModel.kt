/*
 * Holds the reminder screen's state: the customer and due date that the fragment sets, a loading
 * and message status flow, and the selected reminder mode, which starts as sending a reminder.
 */
package com.renreren.mahaepay_aeps.ui.khata.customer.reminder

import androidx.lifecycle.MutableLiveData
import api2.SessionPreferences
import app.hilt.StatusViewModel
import app.khata.KhataDueDateReminderUseCase
import app.khata.KhataPaymentReminderUseCase
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import com.renreren.shared.result.UiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class KhataReminderViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val repository: KhataPaymentReminderUseCase,
    val dataSource: KhataDueDateReminderUseCase
) : StatusViewModel() {
    val uiState = MutableStateFlow<UiModel<Any>>(UiModel(isLoading = false, message = null))
    val dueDate = MutableLiveData<String>()
    val customerDetails = MutableLiveData<CusDetails>()

    val mutableReminderType = MutableLiveData<ReminderType>(ReminderType.SEND_REMINDER)
    /**
     * This is the same LiveData instance as mutableReminderType, so a write through either name
     * reaches observers of both.
     */
    val reminderType = mutableReminderType
}
