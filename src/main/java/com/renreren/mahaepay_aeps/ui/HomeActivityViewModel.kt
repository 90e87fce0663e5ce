/*
 * Keeps the login state for the activity: flag starts true and mirrors every value of
 * preferenceStorage.isLogin while the view model lives. Theme members come from the injected
 * ThemeSource through delegation, and the config use case is exposed for the activity to collect.
 */
package com.renreren.mahaepay_aeps.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ConfigurationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import api2.SessionPreferences
import app.more.theme.ThemeSource

@HiltViewModel
class HomeActivityViewModel @Inject constructor(
    themedActivityDelegate: ThemeSource,
    val repository: ConfigurationUseCase,
    preferenceStorage: SessionPreferences
) : ViewModel(), ThemeSource by themedActivityDelegate {
    var dataFlag = false
    private val _flag = MutableStateFlow(true)
    /**
     * Exposes the mutable flow itself, so outside code could also set its value.
     */
    val flag = _flag

    init {
        viewModelScope.launch {
            preferenceStorage.isLogin
                .collectLatest { authenticationState: Boolean ->
                    _flag.value = authenticationState
                }
        }
    }
}
