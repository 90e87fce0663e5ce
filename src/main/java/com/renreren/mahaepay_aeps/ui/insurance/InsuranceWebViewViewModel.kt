/*
 * Holds the web view state as a single flow that starts as loading with empty data until
 * InsuranceWebViewFragment writes the URL into it.
 */
package com.renreren.mahaepay_aeps.ui.insurance

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import app.insurance.AddInsuranceUserUseCase
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class InsuranceWebViewViewModel @Inject constructor(addInsuranceUserUseCase: AddInsuranceUserUseCase, private val preferenceStorage: SessionPreferences): ViewModel() {
    private val _webViewState = MutableStateFlow(UiModel(isLoading = true, data = ""))
    /**
     * Exposes the mutable flow directly, which is what lets the fragment assign its value.
     */
    val webViewState get() = _webViewState
}
