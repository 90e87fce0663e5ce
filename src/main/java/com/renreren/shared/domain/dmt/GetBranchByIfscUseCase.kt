/*
 * Looks up bank branches matching an IFSC search text. execute builds a query string and a field
 * selection, sends them through the beneficiary API, and unwraps the result. The CoroutineUseCase
 * base is given the dispatcher.
 */
package com.renreren.shared.domain.dmt

import com.renreren.model.GetBranchByIfscPayload
import com.renreren.model.GetBranchByIfscRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import app.dmt.BeneficiaryApi
import kotlinx.coroutines.CoroutineDispatcher
import app.usecase.CoroutineUseCase

class GetBranchByIfscUseCase constructor(
    private val repository: BeneficiaryApi,
    dispatcher: CoroutineDispatcher
) :
    CoroutineUseCase<GetBranchByIfscPayload, GetBranchByIfscRes>(
        dispatcher
    ) {

    /**
     * Backslashes are doubled before quotes are escaped, so the backslash added before each quote
     * is not doubled again; for example, the input a"b becomes a\"b.
     */
    override suspend fun execute(parameter: GetBranchByIfscPayload): GetBranchByIfscRes {
        // Escape the search text so it cannot break out of the quoted query value
        val searchValue = parameter.searchValue?.replace("\\", "\\\\")?.replace("\"", "\\\"")
        // userId, limit and offset are inserted as they are, without quotes.
        val query =
            "(search_value:\"${searchValue}\",userid:${parameter.userId},limit: ${parameter.limit},offset: ${parameter.offset} )"

        val payload = Payload(
            query,
            "{status, message, respcode, total, branchList {ifscBranchBank,ifsc,branch,bank_name,ma_bank_master_id}}",
            "getBranchByIfscWithAutoSearch",
            false,
        )

        // A Loading result becomes an AppException, so the call either returns data or throws.
        return when (val result = repository.getBranchByIfsc(payload)) {
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Success -> result.data
        }
    }


}
