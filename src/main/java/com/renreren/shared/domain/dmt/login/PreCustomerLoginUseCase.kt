/*
 * Runs the "preCustomerLogin" step, which sends only the user ids and mobile number through
 * BeneficiaryApi.preCustomerLogin. The result, including action_code and customFields, is returned
 * as is and nothing is stored. Error results are thrown.
 */
package com.renreren.shared.domain.dmt.login

import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase
import com.renreren.model.PreCustomerLogin
import com.renreren.model.PreCustomerLoginPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import kotlin.NoWhenBranchMatchedException as UnexpectedResultException

class PreCustomerLoginUseCase(
    private val repository: BeneficiaryApi,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<PreCustomerLoginPayload, PreCustomerLogin>(dispatcherProvider) {

    override suspend fun execute(parameters: PreCustomerLoginPayload): PreCustomerLogin {
        val maUserID = parameters.mid
        val uid = parameters.userId
        val mobileNum = parameters.mobileNumber

        // Fields here are joined by " , " and, unlike customerLogin, carry no device id,
        // beneficiary list or country code.
        val payload = "(" +
                "ma_user_id:${maUserID} , " +
                "userid:${uid} , " +
                "mobile_number:\"${mobileNum}\"" +
                ")"
        // The fourth argument is false here, while the login and OTP use cases pass true.
        val requestPayload = Payload(
            payload,"{status,message,respcode,action_code,customFields}",
            "preCustomerLogin",
            false
        )
        return when (val response = repository.preCustomerLogin(requestPayload)) {
            is Result.Success -> {
                response.data
            }
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
            else -> throw UnexpectedResultException()
        }
    }

}
