/*
 * Verifies an already saved beneficiary by turning the payload fields into a mutation text and
 * sending it through BeneficiaryApi.verifyExistingBeneficiary, with the dispatcher passed to
 * CoroutineUseCase. execute returns the response data on Result.Success and turns Error and
 * Loading into thrown exceptions.
 */
package com.renreren.shared.domain.dmt.verifyBeneficiary

import com.renreren.model.DmtCommonPairPayload
import com.renreren.model.VerifyExistingBeneficiaryRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class VerifyExistingBeneficiaryUseCase(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher,
) : CoroutineUseCase<DmtCommonPairPayload<String, String>, VerifyExistingBeneficiaryRes>(dispatcher) {

    override suspend fun execute(payload: DmtCommonPairPayload<String, String>): VerifyExistingBeneficiaryRes {
        val mid = payload.mid
        val userId = payload.userId
        val uic = payload.uic
        val maBeneficiariesId = payload.maBeneficiariesId
        val sessionRQ = payload.sessionRQ
        val mobileNumber = payload.mobileNumber
        val first = payload.first

        // Numeric ids (ma_user_id from mid, userid, ma_beneficiaries_id) stay unquoted and string
        // fields are quoted; first fills aggregator_order_id, and ma_bank_on_boarding_id is always
        // sent empty.
        val query = "(ma_user_id:$mid,userid: $userId,uic:\"${uic}\"," +
                "ma_beneficiaries_id:${maBeneficiariesId},sessionRQ: " +
                "\"${sessionRQ}\",mobile_number:\"${mobileNumber}\",aggregator_order_id:" +
                "\"${first}\",ma_bank_on_boarding_id:\"\")"

        // These are the fields the server should return; Payload.processRequest appends them after
        // the argument list.
        val response =
            "{status, message,respcode,ma_bene_verification_id,bank_bene_name,bene_verify_status,verification_message}"
        val function = "verifyExistingBeneficiary"
        // Passing true as the mutation flag makes Payload wrap this as
        // mutation{verifyExistingBeneficiary(...){...}}.
        return when (val result =
            repository.verifyExistingBeneficiary(body = Payload(query, response, function, true))) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
