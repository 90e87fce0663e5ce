/*
 * A view model for login that gets all sign-in behaviour by delegating to the supplied delegate.
 */
package com.renreren.mahaepay_aeps.ui.login

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import app.login.SignInViewModelDelegate

class LoginViewModel(
    signInViewModelDelegate: SignInViewModelDelegate,
    private val preferenceStorage: SessionPreferences
) : ViewModel(), SignInViewModelDelegate by signInViewModelDelegate
