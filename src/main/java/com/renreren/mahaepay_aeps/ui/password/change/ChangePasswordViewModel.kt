/*
 * Provides the change-password screen's view model, which hands the password-change and sign-in
 * interfaces to injected delegates through Kotlin class delegation. It adds a startUpState flag
 * that the fragment fills from its navigation argument.
 */
package com.renreren.mahaepay_aeps.ui.password.change

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import app.changepassword.ui.ChangePasswordViewModelDelegate
import app.login.SignInViewModelDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.renreren.shared.result.UiModel

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    val userPreferences: SessionPreferences,
    val changePasswordDelegate: ChangePasswordViewModelDelegate,
    private val loginViewModelDelegate: SignInViewModelDelegate,
) : ViewModel(), ChangePasswordViewModelDelegate by changePasswordDelegate,
    SignInViewModelDelegate by loginViewModelDelegate {

    /**
     * Holds false until the fragment writes the argument; being a StateFlow, collectors get the
     * current value and every later change.
     */
    val startUpState = MutableStateFlow<Boolean>(false)

    // The screen shows the password change's state; the sign-in delegate's is not shown here.
    override val uiState: StateFlow<UiModel<Any>> get() = changePasswordDelegate.uiState

}
