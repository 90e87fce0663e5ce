/*
 * Verifies the OTP for another-bank registration. execute builds arguments from a
 * VerifyOtherBankOtpPayload, including the otp, orderid and onboarding id. It sends a mutation
 * Payload for verifyCustomerBankOtp through BeneficiaryApi.deleteBeneficiary. On success it
 * returns the message string; errors and loading states are thrown.
 */
package com.renreren.shared.domain.dmt.registerOtherBank

import com.renreren.model.VerifyOtherBankOtpPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import kotlinx.coroutines.CoroutineDispatcher

class VerifyOtherBankOtpUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<VerifyOtherBankOtpPayload, String>(dispatcher) {
    override suspend fun execute(payload: VerifyOtherBankOtpPayload): String {
        val parameters = buildString {
            append("(userid:${payload.userId}")
            append(",ma_user_id:${payload.mid}")
            append(",mobile_number:\"${escaped(payload.mobileNumber)}\"")
            // ma_user_device_id is always 1, and customerFieldJson is always sent as an empty
            // quoted string, whatever the payload holds.
            append(",ma_user_device_id:1")
            // The otp is quoted as a string, so a value like 0123 keeps its leading zero in the
            // text sent.
            append(",otp:\"${escaped(payload.otp)}\"")
            append(",orderid:\"${escaped(payload.orderId)}\"")
            append(",customerFieldJson:\"\"")
            append(",sessionRQ: \"${escaped(payload.sessionRQ)}\"")
            append(",ma_bank_on_boarding_id:${payload.maBankOnBoardingId}")
            append(")")
        }
        val returnType = "verifyCustomerBankOtp"
        // beneExists and uic are requested, but only message is returned to the caller below.
        val payloadResponse = "{status,message,respcode,uic,beneExists}"
        val payload = Payload(
            query = parameters,
            response = payloadResponse,
            function = returnType,
            mutation = true
        )
        return when (val response = repository.deleteBeneficiary(payload)) {
            is Result.Success -> response.data.message
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * A tab inside a value is sent as backslash-t rather than as a raw tab character.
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
