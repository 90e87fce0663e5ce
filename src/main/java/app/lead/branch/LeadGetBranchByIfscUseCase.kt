/*
 * Looks up branches by IFSC with auto-search through the repository's
 * getBranchByIfscWithAutoSearch query. The search text is escaped into a quoted argument next to
 * userid and paging values. The Result is unwrapped into the response, and a Loading or Error
 * result is thrown.
 */
package app.lead.branch

import app.lead.data.BankRepository
import app.usecase.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import com.renreren.model.GetBranchByIfscPayload
import com.renreren.model.GetBranchByIfscRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class LeadGetBranchByIfscUseCase(
    private val repository: BankRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<GetBranchByIfscPayload, GetBranchByIfscRes>(dispatcherProvider) {
    override suspend fun execute(parameter: GetBranchByIfscPayload): GetBranchByIfscRes {
        // No empty check is made here, so a null searchValue is sent as the literal text "null".
        val payload = Payload(
            "(search_value:\"${escapeGraphQlString(parameter.searchValue)}\",userid:${parameter.userId},limit: ${parameter.limit},offset: ${parameter.offset} )",
            "{status, message, respcode, total, branchList {ifscBranchBank,ifsc,branch,bank_name,ma_bank_master_id}}",
            "getBranchByIfscWithAutoSearch",
            false
        )
        // Error rethrows the repository's own exception, while Loading has no exception and gets a
        // generic AppException.
        return when (val branch = repository.getBranchByIfsc(payload)) {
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
                c < ' ' -> sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
