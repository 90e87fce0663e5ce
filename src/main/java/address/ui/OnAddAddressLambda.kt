/*
 * Hosts the address form in a scrolling column and registers the activity-result launcher that
 * fills in the state picked in StateActivity. OnAddAddressLambda gathers the form texts and the
 * stored user id and mid into an AddAddressPayload. It sends the payload through the view model's
 * repository and publishes loading, success or error models to uiState.
 */
package address.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.quaritec.address.AddressViewModel
import com.renreren.mahaepay_aeps.ui.model.quaritec.StateData
import androidx.lifecycle.viewModelScope
import com.renreren.model.AddAddress
import com.renreren.model.AddAddressPayload
import com.renreren.model.AddressStatus
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper

@Composable
fun AddressContent(viewModel: AddressViewModel) {
    val context = LocalContext.current

    // Only a RESULT_OK result with a StateData under the DATA extra changes the form. A cancelled
    // pick or a missing extra leaves the current state as it was.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK) {
            val extras = it.data?.extras
            val stateData: StateData? = extras?.getParcelable("DATA")
            if (stateData != null) {
                viewModel.stateField.text = stateData.state
                // The field shows only the state name, so the id that goes into the payload is
                // kept separately on the view model.
                viewModel.stateId = stateData.stateId
            }
        }
    }

    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight().background(MaterialTheme.colors.background)) {
        // The whole form is a single lazy item, so it scrolls as one block.
        LazyColumn(modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
            item {
                AddressFormContent(viewModel, context, launcher)
            }
        }
    }
}

internal class OnAddAddressLambda(private val viewModel: AddressViewModel) {
    suspend operator fun invoke() {
        // An existing address is sent as active; a new one gets an empty status.
        val addressId = viewModel.addressId
        val id = if (addressId != 0) AddressStatus.ACTIVE.value else ""

        // Field texts are read before the coroutine starts, so edits made while the request runs
        // are not sent.
        val name = viewModel.nameField.text
        val email = viewModel.emailField.text
        val phone = viewModel.phoneField.text
        val address = viewModel.addressField.text
        val city = viewModel.cityField.text
        val pincode = viewModel.pincodeField.text

        // Loading is published before the request starts, so the screen shows progress at once.
        viewModel.uiState.value = UiModel(isLoading = true)

        // The request runs in viewModelScope, so invoke returns without waiting for it, even
        // though it is a suspend function.
        viewModel.viewModelScope.launch {
            // first() reads the stored user id and mid once rather than observing later changes.
            val uid = viewModel.preferenceStorage.userId.first()
            val mid = viewModel.preferenceStorage.mid.first()
            val payload = AddAddressPayload(
                mid = mid,
                userId = uid,
                id = addressId,
                name = name,
                email = email,
                phone = phone,
                address = address,
                pin = pincode,
                stateId = viewModel.stateId,
                city = city,
                status = id,
            )

            // Success carries the response as data. Error carries a mapped status and the
            // exception's message with null data. Any other result leaves the loading model in
            // place.
            when (val result = viewModel.repository.invoke(payload)) {
                is Result.Success ->
                    viewModel.uiState.value =
                        UiModel(status = Status.SUCCESS, isLoading = false, data = result.data).apply {
                            successEnabled = true
                        }
                is Result.Error ->
                    viewModel.uiState.value =
                        UiModel<AddAddress>(
                            status = ErrorStatusMapper.toStatus(result),
                            isLoading = false,
                            message = result.exception.message,
                            data = null,
                        ).apply { errorEnabled = true }
                else -> Unit
            }
        }
    }
}
