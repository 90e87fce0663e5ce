/*
 * Fetches a bank's branch list through the repository's getBranches query. The caller's
 * BranchListPayload becomes query arguments, and the field-selection string decides which fields
 * come back. A non-empty search value selects the filtered query, and escapeGraphQlString makes
 * that value safe to embed in a quoted literal. The repository Result is then unwrapped to return
 * the data or throw.
 */
package app.lead.branch

import app.lead.data.BankRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.BranchListPayload
import com.renreren.model.BranchesListRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class LeadBranchListUseCase(
    private val repository: BankRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<BranchListPayload, BranchesListRes>(dispatcherProvider) {
    override suspend fun execute(parameter: BranchListPayload): BranchesListRes {
        // The block returns from execute itself, so the trailing elvis throw is reached only when
        // maBankMasterId is null.
        parameter.maBankMasterId?.let {
            // Only the search variant sends userid and search_value. With id 5, limit 10, offset 0
            // and no search, the arguments are "(ma_bank_master_id:5,limit: 10,offset:0)".
            val payload =  if (!parameter.searchValue.isNullOrEmpty()) {
                Payload(
                    "(ma_bank_master_id:${parameter.maBankMasterId}," +
                            "userid:${parameter.userId}," +
                            "limit: ${parameter.limit}," +
                            "offset:${parameter.offset}," +
                            "search_value:\"${escapeGraphQlString(parameter.searchValue)}\")",
                    "{status,message,respcode,total,defaultIfsc,defaultBranch,branchList {branch,ifsc,centre,district,address}}",
                    "getBranches",
                    false
                )
            } else {
                Payload(
                    "(ma_bank_master_id:${parameter.maBankMasterId},limit: ${parameter.limit},offset:${parameter.offset})",
                    "{status,message,respcode,total,defaultIfsc,defaultBranch,branchList {branch,ifsc,centre,district,address}}",
                    "getBranches",
                    false
                )
            }
            // A Loading result is not a usable answer here, so it fails the same way as a missing
            // bank id.
            return when (val branch = repository.getBranchesList(payload)) {
                is Result.Error -> {
                    throw branch.exception
                }

                is Result.Loading -> {
                    throw AppException("Something went wrong")
                }

                is Result.Success -> {
                    branch.data
                }
            }
        } ?: throw AppException("Something went wrong")
    }

    private fun escapeGraphQlString(value: Any?): String {
        val text = value.toString()
        val sb = StringBuilder(text.length)
        for (c in text) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c == '\t' -> sb.append("\\t")
                // The named escapes above catch newline, return and tab first, so only the other
                // characters below space reach this hex form.
                c < ' ' -> sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
