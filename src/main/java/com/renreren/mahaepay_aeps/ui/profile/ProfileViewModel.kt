/*
 * Loads the user's profile once, when the view model is created, and publishes the result as a
 * UiModel on uiState. The uiState declared by SignInViewModelDelegate is overridden here, and that
 * interface's other members are forwarded to loginViewModelDelegate.
 */
package com.renreren.mahaepay_aeps.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import mapper.ErrorStatusMapper
import app.login.SignInViewModelDelegate
import app.profile2.UserProfileUseCase
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import api2.SessionPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val useCase: UserProfileUseCase,
    private val preferenceStorage: SessionPreferences,
    private val loginViewModelDelegate: SignInViewModelDelegate
) : ViewModel(), SignInViewModelDelegate by loginViewModelDelegate {

    /**
     * Starts with loading = true, so the screen shows progress until the fetch finishes.
     */
    override val uiState = MutableStateFlow(UiModel<Any>(loading = true))

    init {
        viewModelScope.launch {

            // first() suspends until userId and mid have each emitted once, then passes both
            // values to the use case as a Pair.
            val result = useCase(
                Pair(
                    preferenceStorage.userId.first(),
                    preferenceStorage.mid.first(),
                ),
            )

            // Any other Result case leaves uiState at its initial loading value.
            when (result) {
                is Result.Success -> {
                    val model = UiModel<Any>(
                        loading = false,
                        data = result.data,
                    )
                    // The flag is set after construction, before the model is published, so
                    // observers never see it unset.
                    model.isSuccessEnabled = true
                    uiState.value = model
                }

                is Result.Error -> {
                    // On error, the status comes from ErrorStatusMapper and the message from the
                    // exception, and data is cleared.
                    val model = UiModel<Any>(
                        status = ErrorStatusMapper.map(result),
                        loading = false,
                        error = result.exception.message,
                        data = null,
                    )
                    model.isErrorEnabled = true
                    uiState.value = model
                }

                else -> Unit
            }
        }
    }
}
