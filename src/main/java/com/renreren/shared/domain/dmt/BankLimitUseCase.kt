/*
 * Fetches per-bank transfer limits for one remitter by sending a query string and a response field
 * list to the getRemitterLimit function. The result is unwrapped, so callers get a BankLimit or an
 * exception.
 */
package com.renreren.shared.domain.dmt

import com.renreren.model.BankLimit
import com.renreren.model.DmtCommonPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase

class BankLimitUseCase(val repository: BeneficiaryApi,
                       dispatcher: CoroutineDispatcher
) : CoroutineUseCase<DmtCommonPayload, BankLimit>(dispatcher) {
    override suspend fun execute(parameters: DmtCommonPayload): BankLimit {
        // The two ids go in unquoted, while the mobile number, uic and sessionRQ are wrapped in
        // double quotes as string arguments.
        val variables = """(ma_user_id:${parameters.mid},userid:${parameters.userId},mobile_number:"${parameters.mobileNumber}",uic:"${parameters.uic}",sessionRQ: "${parameters.sessionRQ}")"""
        // These field selections decide which BankLimit properties come back. A property missing
        // here arrives unset.
        val responseFields = "{status,respcode,message,bankListLimits{bank_name,bank_logo,dailyLimit,monthlyLimit," +
                "remainingLimit,consumedLimit,bankRegisterStatus,ma_bank_on_boarding_id,bankKycStatus,isKycAvailable," +
                "dailyLimit,dailyRemainingLimit,dailyConsumedLimit},unRegisterBankList{bank_name,bank_logo,monthlyLimit," +
                "bankRegisterStatus,bank_otp,ma_bank_on_boarding_id}}"

        // Success returns the data, and Error rethrows the repository's exception. Loading has no
        // usable data here, so it becomes a generic AppException.
        return when (val remitterLimits = repository.getBankLimit(
            body = Payload(
                query = variables,
                response = responseFields, function = "getRemitterLimit", false
            )
        )) {
            is Result.Success -> remitterLimits.data
            is Result.Error -> throw remitterLimits.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
