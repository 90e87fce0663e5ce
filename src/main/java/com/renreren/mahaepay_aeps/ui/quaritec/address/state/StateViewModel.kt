/*
 * Holds the data behind the state picker: a uiState flow starting as UiModel(null, false), a
 * mutable list of states and two injected dependencies. It declares no methods.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.address.state

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import com.renreren.model.QuaritecState
import app.quaritec.usecase.GetShoppingStatesUseCase
import com.renreren.shared.result.UiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class StateViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val stateRepository: GetShoppingStatesUseCase,
) : ViewModel() {
    val uiState = MutableStateFlow(UiModel<List<QuaritecState>>(null, false))
    val states = arrayListOf<QuaritecState>()
}
