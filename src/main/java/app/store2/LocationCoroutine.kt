/*
 * Geocodes the operator PIN from UpdateBusinessParams and publishes the first match's coordinates,
 * or an error, through searchText. searchText is set to loading first, the Geocoder lookup runs
 * inside suspendCancellableCoroutine, and the outcome becomes either a success model holding a
 * (latitude, longitude) Pair or an error model reading "Invalid Location".
 */
package app.store2

import android.location.Address
import android.location.Geocoder
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.model.UpdateBusinessParams
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun locationCoroutine(viewModel: StoreDetailsViewModel, data: UpdateBusinessParams) {
    viewModel.searchText.value = UiModel(isLoading = true)
    // Write the current role values back to their states
    viewModel.selectedRole.value = viewModel.selectedRole.value
    viewModel.defaultRole.value = viewModel.defaultRole.value
    val address = suspendCancellableCoroutine<Address?> { continuation ->
        try {
            // Each path resumes once: a null PIN, a null list, an empty list and an IOException
            // all resume with null.
            val opPin = data.opPin
            opPin?.let {
                // Asks for at most one match; this Geocoder call blocks the calling thread.
                val address = Geocoder(viewModel.app, Locale.ENGLISH).getFromLocationName(it, 1)
                if (address != null) {
                    if(address.isNotEmpty()) {
                        continuation.resume(address[0])
                    } else {
                        continuation.resume(null)
                    }
                } else {
                    continuation.resume(null)
                }
            }
            if (opPin == null) {
                // Nothing to look up
                continuation.resume(null)
            }
        } catch (e: IOException) {
            continuation.resume(null)
        }
    }

    // Every null outcome, including an I/O failure, is reported as the same error.
    if(address == null) {
        val model = UiModel<Any>(
            status = Status.ERROR,
            isLoading = false,
            errorMessage = "Invalid Location"
        )
        model.isErrorEnabled = true
        viewModel.searchText.value = model
    } else {
        val model = UiModel<Any>(
            status = Status.SUCCESS,
            isLoading = false,
            data = Pair(address.latitude, address.longitude)
        )
        model.isSuccessEnabled = true
        viewModel.searchText.value = model
    }
}
