/*
 * Resends the one-time password for a beneficiary addition that is still pending. execute builds
 * an argument list from the payload and sends it through the beneficiary API as the
 * addBeneficiaryResendOtp mutation, asking only for status, message and respcode. It then unwraps
 * the Result into a CommonResponse or throws. Text fields are escaped and quoted, while ma_user_id
 * and userid go in unquoted.
 */
package com.renreren.shared.domain.dmt.addBeneficiary

import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.model.DmtLoginVerifyOtpPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class AddBeneficiaryResendOtpUseCase(private val repository: BeneficiaryApi, dispatcher: DispatcherProvider) :
    CoroutineUseCase<DmtLoginVerifyOtpPayload, CommonResponse>(dispatcher) {

    override suspend fun execute(payload: DmtLoginVerifyOtpPayload): CommonResponse {

        val query =
            "(ma_user_id:${payload.mid},userid:${payload.userId},mobile_number:\"${escapeGraphQl(payload.mobileNumber)}\"" +
                    ",sessionRQ: \"${escapeGraphQl(payload.sessionRQ)}\",orderid:\"${escapeGraphQl(payload.orderId)}\",)"
        val response = repository.cancelKycRequest(
            Payload(
                query = query,
                response = "{status,message,respcode}",
                function = "addBeneficiaryResendOtp",
                mutation = true
            )
        )
        // Loading is not a usable final answer for a single suspend call, so it is raised as an
        // AppException like a real error.
        return when (response) {
            is Result.Success -> response.data as CommonResponse
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Escaping keeps quotes, backslashes and line breaks in user text from closing the quoted
     * argument early.
     */
    private fun escapeGraphQl(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
