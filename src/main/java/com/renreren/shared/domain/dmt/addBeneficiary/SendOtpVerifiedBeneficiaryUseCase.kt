/*
 * Submits a new beneficiary for verification through sendOtpVerifiedBeneficiary and returns the
 * outcome. The outcome includes the bank-reported name and account, the verify status and, in
 * tryWithOtherBank, other banks with their limits. execute copies each field of an
 * AddBeneficiaryPayload and escapes every string value with quoted before putting it inside double
 * quotes. It wraps the arguments and the field selection in a Payload and unwraps the Result: data
 * on success, the carried exception on error, an AppException on Loading.
 */
package com.renreren.shared.domain.dmt.addBeneficiary

import com.renreren.model.AddBeneficiaryPayload
import com.renreren.model.SendOtpVerifiedBeneficiary
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import kotlinx.coroutines.CoroutineDispatcher

class SendOtpVerifiedBeneficiaryUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<AddBeneficiaryPayload, SendOtpVerifiedBeneficiary>(dispatcher) {

    /**
     * Backslashes are doubled before quotes are escaped, so the backslash added in front of a
     * quote is not doubled again. For example, a"b\ becomes a\"b\\. A null value turns into the
     * text null.
     */
    private fun quoted(value: Any?): String =
        value.toString().replace("\\", "\\\\").replace("\"", "\\\"")

    override suspend fun execute(parameters: AddBeneficiaryPayload): SendOtpVerifiedBeneficiary {
        val mid: Int = parameters.mid
        val userId: Int = parameters.userId
        val beneficiaryName: String = parameters.beneficiaryName
        val maBankMasterId: Int = parameters.maBankMasterId
        val accountNumber = parameters.accountNumber
        val ifscCode: String = parameters.ifscCode
        val uic: String = parameters.uic
        // re_account_number is filled from the same accountNumber, so both fields always match.
        val re_accountNumber = parameters.accountNumber
        val mobileNumber = parameters.mobileNumber
        val ben_mobile_number = parameters.beneMobileNumber
        val relationship = parameters.relationship.ifEmpty { "" }
        val aggregator_order_id = parameters.aggregatorOrderId
        val sessionRQ = parameters.sessionRQ
        val maBeneVerificationId = parameters.maBeneVerificationId
        val userData = StringBuilder()
        // Only mid, userId, maBankMasterId and maBeneVerificationId go in unquoted, as their plain
        // toString text.
        userData.append("(ma_user_id:").append(mid)
            .append(",userid: ").append(userId)
            .append(",beneficiary_name: \"").append(quoted(beneficiaryName)).append("\"")
            .append(", ma_bank_master_id: ").append(maBankMasterId)
            .append(",account_number:\"").append(quoted(accountNumber)).append("\"")
            .append(",re_account_number:\"").append(quoted(re_accountNumber)).append("\"")
            .append(",mobile_number:\"").append(quoted(mobileNumber)).append("\"")
            .append(",ben_mobile_number:\"").append(quoted(ben_mobile_number)).append("\"")
            .append(",ifsc_code: \"").append(quoted(ifscCode)).append("\"")
            .append(",uic:\"").append(quoted(uic)).append("\"")
            .append(",relationship:\"").append(quoted(relationship)).append("\"")
            .append(",aggregator_order_id:\"").append(quoted(aggregator_order_id)).append("\"")
            .append(",sessionRQ: \"").append(quoted(sessionRQ)).append("\"")
            .append(",ma_bene_verification_id:").append(maBeneVerificationId).append(")")
        val responseParameter =
            "{status, message,respcode,orderid,ma_beneficiaries_id,ma_bene_verification_id,verification_message," +
                    "bank_bene_name,bank_account_number,bene_verify_status,ben_mobile_number,ifsc_code,tryWithOtherBank{bank_name,bank_logo,dailyLimit,monthlyLimit,ma_bank_on_boarding_id,bankRegisterStatus}}"
        val commonPayload =
            Payload(userData.toString(), responseParameter, "sendOtpVerifiedBeneficiary", true)

        // Loading carries no data, so it is surfaced as an AppException instead of being returned.
        return when (val result = repository.sendOtpVerifiedBeneficiary(commonPayload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception

            is Result.Loading -> throw AppException("Something went wrong")

        }
    }
}
