/*
 * Backs the guardian step. The fragment sets customerDetails and seeds uiState, loadRelationShips
 * fills the delegate's dropdowns, and submitCustomerDetails passes this ViewModel to the
 * registration continuation. Relationship members such as getRelations and dropDowns are forwarded
 * to the injected RelationShipDelegate.
 */
package com.renreren.mahaepay_aeps.ui.gold.register

import app.gold.register.GoldRegisterCustomerUseCase
import app.hilt.StatusViewModel
import app.relationship.RelationShipDelegate
import api2.SessionPreferences
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class GoldRegisterGuardianViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val repository: GoldRegisterCustomerUseCase,
    private val relationShipDelegate: RelationShipDelegate
) : StatusViewModel(), RelationShipDelegate by relationShipDelegate {
    /**
     * Stays null until the fragment copies in the details from its arguments.
     */
    var customerDetails: GoldRegisterCustomerDetails? = null
    val uiState = MutableStateFlow(UiModel<Any?>(loading = false))

    suspend fun loadRelationShips() {
        getRelations("GOLD")
    }

    /** The relationship choices of the nominee and guardian dropdowns. */
    val relations get() = dropDowns

    /** Saves the customer with the nominee or guardian (app.gold.register2.registerCustomerContinuation). */
    suspend fun submitCustomerDetails() = app.gold.register2.registerCustomerContinuation(this)
}
