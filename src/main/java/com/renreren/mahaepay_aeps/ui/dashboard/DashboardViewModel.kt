/*
 * Exposes a fixed placeholder string as read-only LiveData, set once when the view model is
 * created.
 */
package com.renreren.mahaepay_aeps.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DashboardViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text
}
