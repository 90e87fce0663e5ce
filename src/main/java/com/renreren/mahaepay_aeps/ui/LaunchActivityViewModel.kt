/*
 * Supplies LaunchActivity's routing decision. On creation it reads the first value of the stored
 * login flag and publishes it once, wrapped in an Event, on navigationEvent.
 */
package com.renreren.mahaepay_aeps.ui

import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.hilt.StatusViewModel
import com.renreren.shared.result.Event
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class LaunchActivityViewModel @Inject constructor(
    preferenceStorage: SessionPreferences
) : StatusViewModel() {


    init {
        viewModelScope.launch {
            navigationEvent.setValue(Event(preferenceStorage.isLogin.first()))
        }
    }
}
