/*
 * Finishes adding a beneficiary, with or without a one-time password. execute picks one of two
 * argument lists depending on whether payload.otp holds text, then sends it as the
 * confirmVerifiedBeneficiary mutation. It returns VerifyBeneficiaryOtp with status, action_code
 * and beneficiary_list, or throws. It takes the same AddBeneficiaryPayload type as
 * AddBeneficiaryUseCase but reads the follow-up fields: orderid, the verification and beneficiary
 * ids, and otpRequired.
 */
package com.renreren.shared.domain.dmt.addBeneficiary

import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase
import com.renreren.model.AddBeneficiaryPayload
import com.renreren.model.VerifyBeneficiaryOtp
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class ConfirmVerifiedBeneficiaryUseCase(private val repository: BeneficiaryApi, dispatcher: DispatcherProvider) :
    CoroutineUseCase<AddBeneficiaryPayload, VerifyBeneficiaryOtp>(dispatcher) {

    override suspend fun execute(payload: AddBeneficiaryPayload): VerifyBeneficiaryOtp {
        // A null or empty otp both choose the first form, which leaves the otp argument out
        // entirely. With otp 123456, the second form adds otp:"123456" before isOtpRequired. The
        // two strings are otherwise identical, so any new argument must be added to both.
        val query = if (payload.otp.isNullOrEmpty()) {
            "(ma_user_id:${payload.mid},userid: ${payload.userId},orderid:\"${escapeGraphQl(payload.orderid)}\",mobile_number:\"${escapeGraphQl(payload.mobileNumber)}\"" +
                    ",bank_verify: ${payload.bankVerify}, ma_bene_verification_id: ${payload.maBeneVerificationId},ma_beneficiaries_id:${payload.maBeneficiariesId},uic:\"${escapeGraphQl(payload.uic)}\",sessionRQ: \"${escapeGraphQl(payload.sessionRQ)}\",isOtpRequired :${payload.otpRequired})"
        } else {
            "(ma_user_id:${payload.mid},userid: ${payload.userId},orderid:\"${escapeGraphQl(payload.orderid)}\",mobile_number:\"${escapeGraphQl(payload.mobileNumber)}\"" +
                    ",bank_verify: ${payload.bankVerify}, ma_bene_verification_id: ${payload.maBeneVerificationId},ma_beneficiaries_id:${payload.maBeneficiariesId},uic:\"${escapeGraphQl(payload.uic)}\",sessionRQ: \"${escapeGraphQl(payload.sessionRQ)}\",otp:\"${escapeGraphQl(payload.otp)}\",isOtpRequired :${payload.otpRequired})"
        }
        // The OTP order id from the add step is sent as orderid, and isOtpRequired is sent in
        // both forms.
        val response = repository.verifyBeneficiaryOtp(
            Payload(
                query = query,
                response = "{status, message,respcode,action_code,beneficiary_list{beneficiary_name,ifsc_code,account_number,ben_mobile_number,relationship}}",
                function = "confirmVerifiedBeneficiary",
                mutation = true
            )
        )
        // Error rethrows the exception carried in the Result. Loading is turned into an
        // AppException because execute must produce one final value.
        return when (response) {
            is Result.Success -> response.data as VerifyBeneficiaryOtp
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Backslashes are doubled before quotes and line breaks are escaped, so an input of a"b yields
     * a\"b. The backslashes added later are not doubled a second time.
     */
    private fun escapeGraphQl(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
