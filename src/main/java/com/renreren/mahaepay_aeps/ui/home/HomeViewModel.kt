package com.renreren.mahaepay_aeps.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.balance.ui.HomeDataSource
import app.login.SignInViewModelDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.renreren.shared.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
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

    private val requestMessage = MutableStateFlow<String?>(null)

    /**
     * The message from the home screen's bank request dialog.
     */
    fun errorState() = requestMessage

    /**
     * The bank request dialog names no backend operation, so the request sends nothing.
     */
    fun requestKYC(request: String): Flow<Result<String?>> = emptyFlow()

    init {
        // Load the balance as soon as the view model is created
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled when the view model is cleared.
            refresh()
        }
    }
}
