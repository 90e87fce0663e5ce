/*
 * Fetches one page of banks, optionally filtered by name, from BankRepository. The payload's name,
 * limit and offset are built into a query argument string, and a fixed field list asks for the
 * total and the bank rows. Success returns the whole response, so callers such as the paging
 * source can read the total. Error and Loading are both thrown as exceptions.
 */
package app.lead.branch

import app.lead.data.BankRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.BankListPayload
import com.renreren.model.BankListRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class BankListUseCase2(
    private val repository: BankRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<BankListPayload, BankListRes>(dispatcherProvider) {
    override suspend fun execute(payload: BankListPayload): BankListRes {
        // A null or empty name leaves out the filter. Otherwise backslashes are escaped first and
        // then quotes, so a name like a"b is sent as a\"b without its escapes being doubled.
        val variables = if (payload.bankName.isNullOrEmpty()) {
            "(limit:${payload.limit},offset:${payload.offset})"
        } else
            "(bank_name:\"${payload.bankName.orEmpty().replace("\\", "\\\\").replace("\"", "\\\"")}\",limit:${payload.limit},offset:${payload.offset})"

        val fields =
            "{status,respcode,message,total,bankList{ma_bank_master_id,bank_name,defaultBranch,defaultIfsc}}"
        val requestPayload = Payload(
            variables, fields, "getBanksWithSearch", false
        )
        return when (val result = repository.getBankList(requestPayload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
