/*
 * Asks the server to resend the OTP for another-bank registration. execute builds arguments from a
 * VerifyOtherBankOtpPayload but sends only the ids, mobile number, orderid and session. It passes
 * a mutation Payload for resentOtp through BeneficiaryApi.updateBeneficiaryDetails. On success it
 * returns the message text; failures come back as thrown exceptions.
 */
package com.renreren.shared.domain.dmt.registerOtherBank

import com.renreren.model.VerifyOtherBankOtpPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import kotlinx.coroutines.CoroutineDispatcher

class ResentOtpRegisterOtherBankUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<VerifyOtherBankOtpPayload, String>(dispatcher) {
    override suspend fun execute(payload: VerifyOtherBankOtpPayload): String {
        val parameters = buildString {
            append("(ma_user_id:${payload.mid}")
            append(",userid:${payload.userId}")
            append(",mobile_number:\"${escaped(payload.mobileNumber)}\"")
            // orderid is quoted and escaped, while ma_user_id and userid are inserted as bare
            // values.
            append(",orderid:\"${escaped(payload.orderId)}\"")
            append(",sessionRQ:\"${escaped(payload.sessionRQ)}\"")
            append(")")
        }
        val payloadResponse = "{status,message,respcode}"
        val returnType = "resentOtp"
        val request = Payload(
            query = parameters,
            response = payloadResponse,
            function = returnType,
            mutation = true
        )

        // Only response.data.message is returned, so any status or respcode the data carries is
        // not passed on to the caller.
        return when(val response = repository.updateBeneficiaryDetails(request)){
            is Result.Success -> response.data.message
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Escapes backslash, quote and the newline, carriage-return and tab characters; null is sent
     * as the text null.
     */
    private fun escaped(value: Any?): String = buildString {
        for (c in value.toString()) {
            when (c) {
                '\\' -> append("\\\\")
                '"' -> append("\\\"")
                '\n' -> append("\\n")
                '\r' -> append("\\r")
                '\t' -> append("\\t")
                else -> append(c)
            }
        }
    }
}
