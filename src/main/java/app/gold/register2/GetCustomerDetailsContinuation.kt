/*
 * Loads a customer's details for the gold registration view model and publishes the outcome as a
 * UiModel on viewModel.uiState. The stored mid and userId are read first, bundled with
 * extCustomerId into a GoldCustomerDetailsPayload, and passed to viewModel.repository; the
 * returned Result picks the success or error model.
 */
package app.gold.register2

import app.flow.CoroutineUtils
import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterViewModel
import com.renreren.model.ExtCustomerDetails
import com.renreren.model.GoldCustomerDetailsPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

suspend fun getCustomerDetails(viewModel: GoldRegisterViewModel, extCustomerId: String) {
        val appId: Int = CoroutineUtils.firstValue(viewModel.preferenceStorage.mid)
        
        val authToken: Int = CoroutineUtils.firstValue(viewModel.preferenceStorage.userId)
        
        val request = GoldCustomerDetailsPayload(appId, authToken, extCustomerId)
        val result = viewModel.repository(request)
        // Only Success and Error are handled; any other Result leaves uiState unchanged.
        if (result is Result.Success) {
            // The cast accepts null data, but non-null data of any other type throws.
            val uiModel = UiModel<Any?>(
                Status.SUCCESS, 
                false,
                data = result.data as ExtCustomerDetails?
            )
            uiModel.successEnabled = true
            viewModel.uiState.value = uiModel
        } else if (result is Result.Error) {
            val uiModel = UiModel<Any?>(
                ErrorStatusMapper.map(result), 
                false,
                message = result.exception.message, 
                data = null
            )
            uiModel.errorEnabled = true
            viewModel.uiState.value = uiModel
        }
    }
