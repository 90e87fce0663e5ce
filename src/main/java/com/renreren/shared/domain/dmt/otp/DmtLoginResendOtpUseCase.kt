/*
 * Asks the server to send the login OTP again under the "resentOtp" operation, reusing the
 * verify-OTP payload type. Only the ids, mobile number, session key and order id are sent. The
 * call returns just the server's message text, and failures are thrown.
 */
package com.renreren.shared.domain.dmt.otp

import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonResponse
import com.renreren.model.DmtLoginVerifyOtpPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import kotlin.NoWhenBranchMatchedException as UnexpectedResultException

/**
 * Shared use case for resent Otp
 */
class DmtLoginResendOtpUseCase(
    private val repository: BeneficiaryApi,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<DmtLoginVerifyOtpPayload, String>(dispatcherProvider) {

    override suspend fun execute(parameters: DmtLoginVerifyOtpPayload): String {
        val mid = parameters.mid
        val userId = parameters.userId
        val mobileNum = parameters.mobileNumber
        // The sessionRQ and orderId passed in tie this request to the login attempt whose OTP is
        // being resent.
        val sessionRQ = parameters.sessionRQ
        val orderId=parameters.orderId

        val payload = "(" +
                "ma_user_id:${mid}," +
                "userid:${userId}," +
                "mobile_number:\"${mobileNum}\"" +
                "sessionRQ:\"${sessionRQ}\"" +
                ",orderid:\"${orderId}\"" +
                ",)"
        val requestPayload = Payload(
            payload,"{status,message,respcode}",
            "resentOtp",
            true
        )
        // The request goes through submitTransferRequest, and only response.data.message is kept.
        // Status and respcode, though requested, are dropped here.
        return when (val response = repository.submitTransferRequest(requestPayload)) {
            is Result.Success -> {
                response.data.message
            }
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
            else -> throw UnexpectedResultException()
        }
    }
}
