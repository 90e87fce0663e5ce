/*
 * Fetches the banks available for beneficiary verification for the user in a DmtCommonPayload.
 * execute writes the user, mobile number, uic and session into an argument string. It requests
 * each bank's name, logo, registration status, onboarding id and isBeneMobileMandatory flag, and
 * sends the Payload through repository.getBeneVerifyBankList.
 */
package com.renreren.shared.domain.dmt.addBeneficiary

import com.renreren.model.DmtCommonPayload
import com.renreren.model.GetBeneVerifyBankList
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetBeneficiaryVerifyBankListUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<DmtCommonPayload, GetBeneVerifyBankList>(dispatcher) {

    override suspend fun execute(parameters: DmtCommonPayload): GetBeneVerifyBankList {
        val userData = StringBuilder()
        // ma_user_id and userid are numeric and left bare, while the string fields are quoted.
        userData.append("(ma_user_id:").append(parameters.mid)
            .append(",userid:").append(parameters.userId)
            .append(" mobile_number:\"").append(parameters.mobileNumber).append("\"")
            .append(",uic:\"").append(parameters.uic).append("\"")
            .append(",sessionRQ: \"").append(parameters.sessionRQ).append("\")")
        val responseParameter =
            "{status,respcode,message,beneVerifyBankList{bank_name,bank_logo,bankRegisterStatus,ma_bank_on_boarding_id,isBeneMobileMandatory}}"
        val commonPayload =
            Payload(
                userData.toString(),
                responseParameter,
                "getBeneVerifyBankList",
                false
            )
        // Success yields the parsed list and Error rethrows the repository's exception. A Loading
        // result has no data, so it is reported as an AppException.
        return when (val result = repository.getBeneVerifyBankList(commonPayload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception

            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
