/*
 * Checks a customer's current KYC status and returns the parsed CheckKycBioStatus. Its request
 * body matches the pre-KYC one field for field. Only the requested response fields, which add
 * kycStatus, and the operation name checkKycStatus differ.
 */
package com.renreren.shared.domain.dmt.registerOtherBank.kyc

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import com.renreren.model.CheckKycBioStatus
import com.renreren.model.DmtKycPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import kotlinx.coroutines.CoroutineDispatcher

class KycBioStatusUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<DmtKycPayload, CheckKycBioStatus>(dispatcher) {
    override suspend fun execute(parameters: DmtKycPayload): CheckKycBioStatus {
        val body = "(ma_user_id:${parameters.mid}" +
                ",userid:${parameters.userId}" +
                ",mobile_number :\"${parameters.mobileNumber}\"," +
                "uic:\"${parameters.uic}\",sessionRQ:\"${parameters.sessionRQ}\"," +
                "ma_bank_on_boarding_id:${parameters.maBankOnBoardingId}" +
                ")"

        val payload = Payload(
            body,
            "{status,message,respcode,kycStatus,action_code}",
            "checkKycStatus",
            true
        )

        // Success passes the whole response object through, Error rethrows the repository's own
        // exception, and Loading becomes an AppException.
        return when (val result = repository.checkKycBioStatus(payload)) {
            is Result.Success -> result.data
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Error -> throw result.exception
        }
    }
}
