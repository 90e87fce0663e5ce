package com.renreren.mahaepay_aeps.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.balance.ui.HomeDataSource
import app.login.SignInViewModelDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    homeViewModelDelegate: HomeDataSource,
    loginViewModelDelegate: SignInViewModelDelegate

): ViewModel(), HomeDataSource by homeViewModelDelegate, SignInViewModelDelegate by loginViewModelDelegate {

    /**
     * Read once when the view model is built, not on each access.
     */
    val homeResults = getRecentActivities()

    init {
        // Load the balance as soon as the view model is created
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled when the view model is cleared.
            refresh()
        }
    }
}
