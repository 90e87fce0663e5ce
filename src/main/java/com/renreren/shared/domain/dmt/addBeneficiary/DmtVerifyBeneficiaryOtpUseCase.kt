/*
 * Verifies a beneficiary with an OTP or security PIN and returns a VerifyBeneficiaryOtp that
 * includes the beneficiary list. ma_user_id and userid come from SessionPreferences rather than
 * the payload, so the session must already hold them. The built Payload goes through
 * repository.resendBeneficiaryOtp. The Result is unwrapped as in the other use cases here: data,
 * the rethrown exception, or an AppException for Loading.
 */
package com.renreren.shared.domain.dmt.addBeneficiary

import com.renreren.model.AddBeneficiaryPayload
import com.renreren.model.VerifyBeneficiaryOtp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import kotlinx.coroutines.CoroutineDispatcher

import api2.SessionPreferences

import kotlinx.coroutines.flow.first

class DmtVerifyBeneficiaryOtpUseCase(
    private val preferenceStorage: SessionPreferences,
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<AddBeneficiaryPayload, VerifyBeneficiaryOtp>(dispatcher) {

    override suspend fun execute(parameters: AddBeneficiaryPayload): VerifyBeneficiaryOtp {
        // first() suspends until each preference flow emits, then takes only that current value,
        // so later changes are not seen by this call.
        val mid: Int = preferenceStorage.mid.first()
        val userId: Int = preferenceStorage.userId.first()
        val mobileNumber: String = parameters.mobileNumber
        val uic: String = parameters.uic
        val sessionRQ: String = parameters.sessionRQ
        val orderid: String? = parameters.orderid
        val maBeneficiariesId: String? = parameters.maBeneficiariesId
        // The same parameters.otp value is sent under a different key. With otpRequired true and
        // otp 1234 it becomes otp: "1234", otherwise security_pin:"1234".
        val otp = if (parameters.otpRequired) "otp: \"${parameters.otp}\"" else "security_pin:\"${parameters.otp}\""
        val isOtpRequired: Boolean = parameters.otpRequired
        val userData = StringBuilder()
        userData.append("(ma_user_id:").append(mid)
            .append(",userid:").append(userId)
            .append(",mobile_number:\"").append(mobileNumber).append("\"")
            .append(",uic:\"").append(uic).append("\"")
            .append(",sessionRQ: \"").append(sessionRQ).append("\"")
            .append(",orderid:\"").append(orderid).append("\"")
            .append(",ma_beneficiaries_id: ").append(maBeneficiariesId)
            .append(",").append(otp)
            .append(",isOtpRequired:").append(isOtpRequired)
            .append(")")
        val responseParameter =
            "{status, message,respcode,action_code,beneficiary_list{ma_beneficiaries_id,beneficiary_name,bank_name,account_number,ifsc_code,relationship,ben_mobile_number}}"
        val commonPayload =
            Payload(userData.toString(), responseParameter, "verifyBeneficiaryOtp", true)
        return when (val result = repository.resendBeneficiaryOtp(commonPayload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception

            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

}
