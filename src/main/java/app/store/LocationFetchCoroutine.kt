/*
 * Looks up coordinates for the entered PIN code inside viewModelScope and reports the outcome only
 * through uiState. It posts a loading model first. A non-empty result then gives a SUCCESS model
 * holding the first result's (lat, lng). An empty result clears and refocuses the PIN field and
 * posts ERROR. A failed call posts the mapped status with the exception message.
 */
package app.store

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import com.renreren.model.location.LocationResponse
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

internal fun StoreInfoViewModel.getLocation() {
    viewModelScope.launch {
        uiState.value = UiModel<Any>(isLoading = true)
        // Sends the flag true with the raw PIN text as the query, whereas getPostalCode sends
        // false with "lat,lng".
        val request = Triple(true, pinCodeInput.getText(), "postal_code")
        when (val result = dataRepository(request)) {
            is Result.Success -> {
                val locationResponse: LocationResponse = result.data
                // Only results[0] is read, so any further matches are ignored.
                if (locationResponse.results.isNotEmpty()) {
                    val lat = locationResponse.results[0].geometry.location.lat
                    val lng = locationResponse.results[0].geometry.location.lng
                    val model = UiModel(status = Status.SUCCESS,
                        isLoading = false,
                        data = Pair(lat, lng))
                    model.setSuccessEnabled(true)
                    uiState.value = model
                } else {
                    val model = UiModel(status = Status.ERROR,
                        isLoading = false,
                        errorMessage = "Unable to retrieve your location",
                        data = null)
                    // The PIN is wiped and refocused, and its error is hidden before
                    // shouldShowError is called, in that order.
                    pinCodeInput.setText("")
                    pinCodeInput.setFocused(true)
                    pinCodeInput.hideError()
                    pinCodeInput.shouldShowError()
                    model.setErrorEnabled(true)
                    uiState.value = model
                }
            }

            is Result.Error -> {
                // Falls back to ERROR when ErrorStatusMapper.toStatus gives null, and shows the exception
                // message.
                val model = UiModel<Any>(status = mapper.ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                    isLoading = false,
                    errorMessage = result.exception.message)
                // Unlike the empty-result branch, this branch leaves the PIN field untouched.
                model.setErrorEnabled(true)
                uiState.value = model
            }
            else -> {}
        }
    }
}
