/*
 * Requests a pre-KYC registration for the customer in a DmtKycPayload and returns the parsed
 * PreKycRegistration. The body carries the user, mobile, uic, session and onboarding identifiers
 * with no kyc_type, and the request also asks for customFields in the response. The fourth Payload
 * argument is false here, while the other three requests in this package pass true.
 */
package com.renreren.shared.domain.dmt.registerOtherBank.kyc

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import com.renreren.model.DmtKycPayload
import com.renreren.model.PreKycRegistration
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import kotlinx.coroutines.CoroutineDispatcher

class DmtPreKycRegistrationUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<DmtKycPayload, PreKycRegistration>(dispatcher) {
    override suspend fun execute(parameters: DmtKycPayload): PreKycRegistration {
        val body = "(ma_user_id:${parameters.mid}" +
                ",userid:${parameters.userId}" +
                ",mobile_number :\"${parameters.mobileNumber}\"," +
                "uic:\"${parameters.uic}\",sessionRQ:\"${parameters.sessionRQ}\"," +
                "ma_bank_on_boarding_id:${parameters.maBankOnBoardingId}" +
                ")"

        val payload = Payload(
            body,
            "{status,message,respcode,customFields,action_code}",
            "preKycRegistration",
            false
        )
        // Loading counts as a failure because execute must return a finished value, so only
        // Success gives a result.
        return when (val result = repository.preKycRegistration(payload)) {
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
        }
    }
}
