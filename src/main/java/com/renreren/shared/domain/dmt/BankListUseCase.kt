/*
 * Fetches one page of banks from getBanksWithSearch, using limit and offset and an optional name
 * filter. It returns BankListRes, which carries the total and the bank rows that BankListSource
 * turns into pages.
 */
package com.renreren.shared.domain.dmt

import com.renreren.model.BankListPayload
import com.renreren.model.BankListRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase

class BankListUseCase(private val repository: BeneficiaryApi,
                      dispatcher: CoroutineDispatcher
) : CoroutineUseCase<BankListPayload, BankListRes>(dispatcher) {
    override suspend fun execute(parameters: BankListPayload): BankListRes {
        // Escapes the search text so it stays inside its quoted query argument
        val bankName = parameters.bankName?.replace("\\", "\\\\")?.replace("\"", "\\\"")
        // A null or empty name sends only limit and offset. Backslashes are doubled before quotes
        // are escaped, so the backslash added before a quote isn't doubled again. For example, a"b
        // becomes a\"b.
        val variables = if (parameters.bankName.isNullOrEmpty())
            """(limit:${parameters.limit},offset:${parameters.offset})"""
        else
            """(bank_name:"$bankName",limit:${parameters.limit},offset:${parameters.offset})"""
         // These are the total and the bank fields that BankListSource reads. Total drives its
         // stop condition.
         val responseFields = "{status,respcode,message,total,bankList{ma_bank_master_id,bank_name,defaultBranch" +
                 ",defaultIfsc}}"

        // This has the same unwrapping as the limit lookup. Success returns data, Error rethrows,
        // and Loading throws a generic AppException.
        return when (val bankList = repository.getBankList(
            body = Payload(
                query = variables,
                response = responseFields, function = "getBanksWithSearch", false)
        )) {
            is Result.Success -> bankList.data
            is Result.Error -> throw bankList.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
