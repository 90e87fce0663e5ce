/*
 * Holds the address form's state: the two ids, one field object per input, and a uiState flow for
 * the submit reply. Submitting passes this whole view model to OnAddAddressLambda.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.address

import androidx.lifecycle.ViewModel
import address.ui.OnAddAddressLambda
import com.renreren.model.AddAddress
import app.quaritec.usecase.GetAddAddressCase as AddAddressUseCase
import app.ui.RegexField
import app.ui.FormField
import app.ui.PhoneFieldState
import api2.SessionPreferences
import com.renreren.shared.result.UiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class AddressViewModel @Inject constructor(
    val repository: AddAddressUseCase,
    val preferenceStorage:SessionPreferences
    ) : ViewModel() {
    /**
     * AddAddressFragment treats an empty stateId together with an addressId of 0 as a view model
     * that has not been prefilled yet.
     */
    var stateId: String = ""
    var addressId: Int = 0

    val stateField = FormField()
    val nameField = FormField(minLength = 100)
    val addressField = FormField(minLength = 250)
    val cityField = FormField(minLength = 100)
    val pincodeField = FormField(maxLength = 6, minLength = 6)
    val emailField = RegexField(maxLength = 100)
    val phoneField = PhoneFieldState(minLength = 13, maxLength = 10)

    val uiState = MutableStateFlow(UiModel<AddAddress>(null, false))

    /** Sends the form (a new address, or the edited one) and publishes the reply to uiState. */
    suspend fun submit() = OnAddAddressLambda(this)()
}
