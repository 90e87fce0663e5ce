/*
 * Reverse-looks up a postal code for the given coordinates. When one is found, it fills the PIN
 * and location fields and starts updatePostalCode in a new coroutine. Every other outcome posts
 * LOCAL_MESSAGE with the errorMessage "Something went wrong" and puts the readable text in data.
 * Only the empty-result case also resets the PIN field and sets isInitialized.
 */
package app.store

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import com.renreren.model.location.LocationResponse
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

internal fun StoreInfoViewModel.getPostalCode(latitude: Double, longitude: Double) {
    viewModelScope.launch {
        uiState.value = UiModel<Any>(isLoading = true)
        // The coordinates are joined with a comma, so 12.9 and 77.6 become "12.9,77.6". The false
        // flag differs from the true used by getLocation.
        val request = Triple(false, "$latitude,$longitude", "postal_code")
        when (val result = dataRepository(request)) {
            is Result.Success -> {
                val locationResponse: LocationResponse = result.data
                if (locationResponse.results.isNotEmpty()) {
                    val components = locationResponse.results[0].address_components
                    if (components.isNotEmpty()) {
                        // Takes the first component whose types contain "postal_code", or null if
                        // none matches.
                        val postalCode = components.find { addressComponent ->
                            addressComponent.types.contains("postal_code")
                        }
                        if (postalCode != null) {
                            pinCodeInput.setText(postalCode.long_name)
                            // Stores the pair with a semicolon instead, e.g. "12.9;77.6".
                            locationInput.setText("$latitude;$longitude")
                            // On this path uiState keeps the loading model set above, because
                            // nothing here replaces it.
                            viewModelScope.launch { updatePostalCode() }
                        } else {
                            uiState.value = UiModel(status = Status.LOCAL_MESSAGE,
                                isLoading = false,
                                errorMessage = "Something went wrong",
                                data = "Invalid Location")
                        }
                    } else {
                        uiState.value = UiModel(status = Status.LOCAL_MESSAGE,
                            isLoading = false,
                            errorMessage = "Something went wrong",
                            data = "Invalid Location")
                    }
                } else {
                    pinCodeInput.setText("")
                    pinCodeInput.setFocused(true)
                    pinCodeInput.hideError()
                    pinCodeInput.shouldShowError()
                    isInitialized = true
                    uiState.value = UiModel(status = Status.LOCAL_MESSAGE,
                        isLoading = false,
                        errorMessage = "Something went wrong",
                        data = "Unable to retrieve your location")
                }
            }

            is Result.Error -> {
                // A failed request gets the same message as a missing postal code, with no mapped
                // status and no exception text.
                uiState.value = UiModel(status = Status.LOCAL_MESSAGE,
                    isLoading = false,
                    errorMessage = "Something went wrong",
                    data = "Invalid Location")
            }
            else -> {}
        }
    }
}
