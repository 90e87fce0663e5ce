/*
 * Asks the server for a biometric KYC registration link and returns only its URL string.
 */
package com.renreren.shared.domain.dmt.registerOtherBank.kyc

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import com.renreren.model.DmtKycPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import kotlinx.coroutines.CoroutineDispatcher

class KycBioUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<DmtKycPayload, String>(dispatcher) {
    override suspend fun execute(parameters: DmtKycPayload): String {
        // The body reuses the identifier fields of the other KYC requests and fixes kyc_type to
        // BIO, where the post-KYC registration sends PAN. The closing parenthesis sits in the same
        // string piece as the last field.
        val body = "(ma_user_id:${parameters.mid}" +
                ",userid:${parameters.userId}" +
                ",mobile_number :\"${parameters.mobileNumber}\"," +
                "uic:\"${parameters.uic}\",sessionRQ:\"${parameters.sessionRQ}\"," +
                "ma_bank_on_boarding_id:${parameters.maBankOnBoardingId},kyc_type:BIO)"

        val payload = Payload(
            body,
            "{status,message,respcode,kycUrl}",
            "generateKYCRegistrationLink",
            true
        )
        // Only kycUrl is kept from a Success and the other response fields are dropped; Error or
        // Loading throws.
        return when (val result = repository.generateKycRegistrationLink(payload)) {
            is Result.Success -> result.data.kycUrl
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Error -> throw result.exception
        }
    }
}
