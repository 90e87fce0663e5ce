/*
 * Starts customer login with another bank. execute builds arguments from a
 * RegisterOtherBankPayload and adds fixed values. It sends a mutation Payload for
 * customerLoginBankOtp through BeneficiaryApi.resetTransferAmount. On success it returns the
 * CommonResponse; otherwise it throws an exception.
 */
package com.renreren.shared.domain.dmt.registerOtherBank

import com.renreren.model.CommonResponse
import com.renreren.model.RegisterOtherBankPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import kotlinx.coroutines.CoroutineDispatcher

class RegisterOtherBankUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<RegisterOtherBankPayload, CommonResponse>(dispatcher) {
    override suspend fun execute(payload: RegisterOtherBankPayload): CommonResponse {
        val parameters = buildString {
            // benificiary_list:NO and ma_user_device_id:1 are constants sent on every call and are
            // not taken from the payload.
            append("(benificiary_list:NO")
            append(", ma_user_id:${payload.mid}")
            append(", mobile_number:\"${escaped(payload.mobileNumber)}\"")
            append(", userid:${payload.userId}")
            append(",uic:\"${escaped(payload.uic)}\"")
            // maBankOnBoardingId is written without quotes, so its toString text goes into the
            // query exactly as it is.
            append(",ma_bank_on_boarding_id:${payload.maBankOnBoardingId}")
            append(",ma_user_device_id:1")
            append(",sessionRQ: \"${escaped(payload.sessionRQ)}\"")
            append(")")
        }
        val returnType = "customerLoginBankOtp"
        val payloadResponse = "{status,message,respcode,orderid,uic,customerFieldJson}"
        val payload = Payload(
            query = parameters,
            response = payloadResponse,
            function = returnType,
            mutation = true
        )
        // A Loading result is not waited on; it is turned into a generic AppException, like a
        // failure.
        return when (val result = repository.resetTransferAmount(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * For example, a mobile number ending in a newline is sent with backslash-n inside the quotes,
     * so it does not break the line.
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
