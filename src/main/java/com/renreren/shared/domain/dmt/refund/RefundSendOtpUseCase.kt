/*
 * Sends or verifies the OTP for a refund of one transfer. execute builds the argument string from
 * a DmtRefundCommonPayload and adds OTP fields according to action. It then passes a mutation
 * Payload for the refund function to BeneficiaryApi.checkBeneficiaryStatus. On success it returns
 * the CommonResult; an error is rethrown and a loading result becomes an AppException.
 */
package com.renreren.shared.domain.dmt.refund

import com.renreren.model.CommonResult
import com.renreren.model.DmtRefundCommonPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import kotlinx.coroutines.CoroutineDispatcher

class RefundSendOtpUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<DmtRefundCommonPayload, CommonResult<Boolean>>(dispatcher) {
    override suspend fun execute(payload: DmtRefundCommonPayload): CommonResult<Boolean>{
        // The user's otp is sent only when action is exactly VERIFY, compared case-sensitively.
        val otpValue = if (payload.action == "VERIFY") ",otp:\"${escaped(payload.otp)}\"" else ""
        // airpayotp is added for every action other than SEND, so an unrecognised action still
        // carries it without otp.
        val renrerenOtp =
            if (payload.action != "SEND") ",airpayotp:${payload.renrerenOtp}" else ""

        val parameters = buildString {
            append("(ma_user_id:${payload.mid}")
            append(",userid:${payload.userId}")
            append(", mobile_number:\"${escaped(payload.mobileNumber)}\"")
            append(",uic:\"${escaped(payload.uic)}\"")
            append(",sessionRQ: \"${escaped(payload.sessionRQ)}\"")
            append(",ma_transfers_id:${payload.maTransfersId}")
            // With action SEND, only ",action:SEND" is appended. With VERIFY and otp 1234, it
            // becomes ",action:VERIFY,otp:\"1234\",airpayotp:" followed by renrerenOtp unquoted.
            append(",action:${payload.action}$otpValue$renrerenOtp")
            append(",orderid:\"${escaped(payload.orderId)}\"")
            append(")")
        }

        val returnType = "refund"
        val payloadResponse = "{status,respcode,message,orderid,airpayotp}"
        val payload = Payload(
            query = parameters,
            response = payloadResponse,
            function = returnType,
            mutation = true
        )
        // The whole CommonResult is returned as it is, not unwrapped, unlike the String-returning
        // use cases.
        return when (val result = repository.checkBeneficiaryStatus(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Backslash, quote, newline, carriage return and tab each become a two-character escape
     * sequence. A null value is sent as the text null.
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
