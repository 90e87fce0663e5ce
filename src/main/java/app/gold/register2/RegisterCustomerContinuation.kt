/*
 * Sends a guardian-screen registration and turns the repository Result into a UiModel.
 * customerDetails must be set beforehand or nothing is sent; the stored mid and userId are read
 * before the request is built and passed to viewModel.repository.
 */
package app.gold.register2

import app.flow.CoroutineUtils
import app.gold.register.RegisterCustomerParams as RegisterCustomerRequest
import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterGuardianViewModel
import com.renreren.model.ExtCustomerDetails
import com.renreren.model.RegisterCustomer
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel

/**
 * Builds a registration request from the stored customer details plus the stored mid and user id,
 * then publishes success or error to uiState.
 */
suspend fun registerCustomerContinuation(viewModel: GoldRegisterGuardianViewModel) {
        // With no customer details the function returns before reading storage, and uiState keeps
        // its old value.
        val customerDetails = viewModel.customerDetails ?: return
        
        val mid: Int = CoroutineUtils.firstValue(viewModel.preferenceStorage.mid)
        
        val userId: Int = CoroutineUtils.firstValue(viewModel.preferenceStorage.userId)
        
        // Arguments are positional, so they must follow RegisterCustomerRequest's parameter order,
        // mid and userId first and extCustomerId last.
        val request = RegisterCustomerRequest(
            mid, userId,
            customerDetails.customerName, customerDetails.dob,
            customerDetails.gender, customerDetails.email,
            customerDetails.mobile, customerDetails.addressLineOne,
            customerDetails.addressLineTwo, customerDetails.addressLineThree,
            customerDetails.accountNo, customerDetails.ifscCode,
            customerDetails.accountName, customerDetails.bankName,
            customerDetails.branchName, customerDetails.upiAddress,
            customerDetails.nomineeName, customerDetails.nomineeMobile,
            customerDetails.nomineeRelation, customerDetails.guardianName,
            customerDetails.guardianMobile, customerDetails.guardianRelation,
            customerDetails.extCustomerId
        )
        
        val result = viewModel.repository(request)
        // Only Success and Error are handled; any other Result leaves uiState unchanged.
        if (result is Result.Success) {
            // The cast throws if data is null or not a RegisterCustomer.
            val payload = result.data as RegisterCustomer
            val customerData = payload.customerData
            // Success is published only when the response carries customerData, which becomes the
            // UiModel's data.
            if (customerData != null) {
                val uiModel = UiModel<Any?>(Status.SUCCESS, false, data = customerData)
                uiModel.successEnabled = true
                viewModel.uiState.value = uiModel
            } else {
                // A success response without customer data is reported as an error.
                val uiModel = UiModel<Any?>(
                    Status.ERROR, 
                    false,
                    message = payload.message, 
                    data = null
                )
                uiModel.errorEnabled = true
                viewModel.uiState.value = uiModel
            }
        } else if (result is Result.Error) {
            // The error status comes from ErrorStatusMapper and the message from the exception,
            // which may be null.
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
