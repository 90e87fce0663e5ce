/*
 * Submits a PAN-type KYC registration for a customer and returns the server's message text. It
 * builds a parenthesised argument string from the DmtKycPayload fields and appends the custom
 * fields when there are any. It wraps that string in a Payload with the wanted response fields and
 * the operation name, then sends it through confirmBeneficiaryAction. A Success yields its
 * message, an Error rethrows its exception, and Loading becomes an AppException.
 */
package com.renreren.shared.domain.dmt.registerOtherBank.kyc

import android.util.Base64

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import com.renreren.model.DmtKycPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import kotlinx.coroutines.CoroutineDispatcher

import org.json.JSONObject

class DmtPostKycRegisterUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<DmtKycPayload, String>(dispatcher) {
    override suspend fun execute(parameters: DmtKycPayload): String {
        // Custom fields are sent as Base64-encoded JSON
        val customFields = if (parameters.customFields?.isNotEmpty() == true) {
            "customFields: \"${
                JSONObject(parameters.customFields as Map<*, *>).toString().trim()
                    .let { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP).trim() }
            }\","
        } else ""
        val body = "(ma_user_id:${parameters.mid} , " +
                "userid:${parameters.userId} , mobile_number : \"${parameters.mobileNumber}\"," +
                "uic:\"${parameters.uic}\",sessionRQ:\"${parameters.sessionRQ}\"," +
                "ma_bank_on_boarding_id:${parameters.maBankOnBoardingId}," +
                "kyc_type:PAN," +
                "$customFields" +
                ")"

        val payload = Payload(
            body,
            "{status,message,respcode,action_code}",
            "customerKycRegistration",
            true
        )
        return when (val result = repository.confirmBeneficiaryAction(payload)) {
            is Result.Success -> result.data.message
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Error -> throw result.exception
        }
    }
}
