/*
 * Turns a latitude and longitude into a postal code with the platform Geocoder. On success it
 * writes the code into the pin field and business params, then submits them. Progress and failure
 * go through viewModel.searchText: it shows a loading model first, then a LOCAL_MESSAGE model when
 * no usable postal code is found.
 */
package app.store2

import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PostalCodeLookup(
    val viewModel: StoreDetailsViewModel,
    val lat: Double,
    val long: Double,
) {
    suspend operator fun invoke() {

        viewModel.searchText.value = UiModel(loading = true)

        val geocoder = Geocoder(viewModel.app, Locale.ENGLISH)

        // getFromLocation runs synchronously inside this block and asks for at most one result. A
        // null or empty list and an IOException both resume with null.
        val currentAddress =
            suspendCancellableCoroutine<Address?> { cont ->
                try {
                    val addressList = geocoder.getFromLocation(lat, long, 1)
                    val address =
                        if (!addressList.isNullOrEmpty()) addressList[0] else null
                    cont.resume(address, null)
                } catch (e: IOException) {
                    cont.resume(null, null)
                }
            }
        // An address without a postal code is reported the same way as no address at all.
        currentAddress?.let { address ->
            if (address.postalCode.isNullOrEmpty()) {
                viewModel.searchText.value = UiModel(
                    status = Status.LOCAL_MESSAGE,
                    loading = false,
                    messageBody = "Something went wrong",
                    data = "Invalid Location",
                )
            } else {
                viewModel.pinCodeField.setText(address.postalCode)
                viewModel.updateBusinessParams.opPin = address.postalCode
                // Latitude and longitude are joined by a semicolon, for example 19.07 and 72.87
                // give "19.07;72.87".
                viewModel.updateBusinessParams.coordinates = "${lat};${long}"
                val params = viewModel.updateBusinessParams
                // Submission is launched on viewModelScope, so this function returns without
                // waiting for it and does not change searchText again on this path.
                viewModel.viewModelScope.launch {
                    submitStoreCompanyInfo(viewModel, params)
                }
            }
        } ?: run {
            viewModel.searchText.value =
                UiModel(
                    status = Status.LOCAL_MESSAGE,
                    loading = false,
                    messageBody = "Something went wrong",
                    data = "Invalid Location",
                )
        }
    }
}
