/*
 * Loads the stored business details for the saved mobile number and copies them into the view
 * model. searchText moves to loading first, then to either a success model carrying the result
 * data or an error model. Roles and form fields are filled before the success model is published,
 * so anything watching searchText sees them already set.
 */
package app.store2

import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.model.BusinessInfo
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

class StoreInfoLoader(
    val viewModel:StoreDetailsViewModel,
) {
    suspend operator fun invoke() {
        viewModel.searchText.value = UiModel(loading = true)
        // first() takes the currently stored value, and a null number falls back to an empty
        // string.
        val mobile = viewModel.preferenceStorage.mobileNumber.first() ?: ""
        when (val result = viewModel.storeRepository.invoke(
             MobileNumberPayload(mobile))) {
            is Result.Success -> {
                val successResult =
                    UiModel<Any>(
                        Status.SUCCESS,
                        loading = false,
                        data = result.data
                    ).apply { this.isSuccessEnabled=true }
                // Success data is cast to BusinessInfo, so any other type throws here.
                val item = (result.data as BusinessInfo).data.businessDetails
                // A missing or empty type defaults to "company", and a missing or empty role
                // defaults to "distributor".
                viewModel.selectedRole.value =
                    if (!item.type.isNullOrEmpty()) item.type!! else "company"
                viewModel.defaultRole.value =
                    if (!item.role.isNullOrEmpty()) item.role!! else "distributor"
                viewModel.nameInput.value = item.businessCategory ?: ""
                viewModel.nameField.setText(item.businessCategoryLabel ?: "")
                viewModel.stateField.setText(item.opState ?: "")
                    viewModel.searchText.value = successResult
            }
            is Result.Error -> {
                // The status comes from ErrorStatusMapper, or Status.ERROR when it maps nothing.
                // Any other Result variant leaves searchText at loading.
                val errorResult =
                    UiModel<Any>(
                        mapper.ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                        loading = false,
                        messageBody = result.exception.message
                    )
                viewModel.searchText.value = errorResult
            }
            else -> Unit
        }
    }
}
