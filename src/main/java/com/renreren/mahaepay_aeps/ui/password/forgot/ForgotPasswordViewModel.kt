/*
 * Defines the forgot-password view model, which holds an injected use case and a mutable uiState
 * flow.
 */
package com.renreren.mahaepay_aeps.ui.password.forgot

import androidx.lifecycle.ViewModel
import app.password.domain.StartUpForgotPasswordUseCase
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    val repository: StartUpForgotPasswordUseCase
): ViewModel() {

    /**
     * Starts with loading set to false until something updates it.
     */
    val uiState: MutableStateFlow<UiModel<Any>> = MutableStateFlow(UiModel(loading = false))

}
