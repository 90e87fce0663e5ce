/*
 * Builds a deleteBankSideBene request from a DeleteBankSideBenePayload and returns its
 * CommonResponse. execute writes the fields into a GraphQL-style argument list and pairs it with a
 * field selection in a Payload. It sends that Payload through repository.saveBeneficiaryDetails
 * and unwraps the Result.
 */
package com.renreren.shared.domain.dmt.addBeneficiary

import com.renreren.model.CommonResponse
import com.renreren.model.DeleteBankSideBenePayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import app.dmt.BeneficiaryApi

import app.usecase.CoroutineUseCase

import kotlinx.coroutines.CoroutineDispatcher

class DeleteBankSideBeneficiaryUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<DeleteBankSideBenePayload, CommonResponse>(dispatcher) {

    override suspend fun execute(parameters: DeleteBankSideBenePayload): CommonResponse {
        // mid and userId go in bare, every other field inside double quotes, and the list closes
        // with ")" after beneficiaryid.
        val userData = StringBuilder()
        userData.append("(ma_user_id:").append(parameters.mid)
            .append(",userid:").append(parameters.userId)
            .append(",mobile_number:\"").append(parameters.mobileNumber).append("\"")
            .append(",uic:\"").append(parameters.uic).append("\"")
            .append(",sessionRQ: \"").append(parameters.sessionRQ).append("\"")
            .append(",account_number:\"").append(parameters.accountNumber).append("\"")
            .append(",ifsc_code: \"").append(parameters.ifscCode).append("\"")
            .append(",beneficiaryid: \"").append(parameters.beneficiaryId).append("\")")
        val responseParameter = "{status,respcode,message}"
        val commonPayload =
            Payload(userData.toString(), responseParameter, "deleteBankSideBene", false)
        // Success returns the data and Error rethrows the carried exception. A Loading state is
        // not a final answer, so it is turned into an AppException instead of being returned.
        return when (val result = repository.saveBeneficiaryDetails(commonPayload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception

            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
