/*
 * Asks whether a beneficiary account already exists at the bank for a remitter's mobile number.
 * execute sends the account number and IFSC code as the checkBeneExistAtBank operation and returns
 * CheckBeneExistAtBank, or throws on error. Unlike the other use cases in this package, it sets
 * mutation to false. It asks for action_code plus a nested beneExistAtBankDetails block holding
 * the matched name, account, IFSC, bank master id and beneficiary id.
 */
package com.renreren.shared.domain.dmt.addBeneficiary

import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase
import com.renreren.model.CheckBeneExistAtBank
import com.renreren.model.CheckBeneExistPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class CheckBeneExistAtBankUseCase(private val repository: BeneficiaryApi, dispatcher: DispatcherProvider) :
    CoroutineUseCase<CheckBeneExistPayload, CheckBeneExistAtBank>(dispatcher) {

    override suspend fun execute(payload: CheckBeneExistPayload): CheckBeneExistAtBank {

        // Only the user ids, mobile number, uic, session and the account and IFSC pair are sent.
        // Beneficiary name and relationship are not part of this check.
        val query =
            "(ma_user_id:${payload.mid},userid:${payload.userId},mobile_number:\"${escapeGraphQl(payload.mobileNumber)}\",uic:\"${escapeGraphQl(payload.uic)}\"" +
                    ",sessionRQ: \"${escapeGraphQl(payload.sessionRQ)}\",account_number:\"${escapeGraphQl(payload.accountNumber)}\",ifsc_code: \"${escapeGraphQl(payload.ifscCode)}\")"

        val response = repository.checkBeneExistAtBank(
            Payload(
                query = query,
                response = "{status,respcode,message,action_code,beneExistAtBankDetails{beneficiary_name,account_number,ifsc_code,beneficiaryid,bank,ma_bank_master_id,ben_mobile_number}}",
                function = "checkBeneExistAtBank",
                mutation = false
            )
        )
        // Error rethrows the API's own exception unchanged, so callers see the original failure
        // type. Loading becomes an AppException.
        return when (response) {
            is Result.Success -> response.data as CheckBeneExistAtBank
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    private fun escapeGraphQl(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
