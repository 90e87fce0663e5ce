/*
 * Declares suspend bank lookups (branch by IFSC, bank list, branch list), each taking a Payload
 * and returning a Result, and each also declaring AppException for Java callers.
 */
package app.lead.data

import com.renreren.model.BankListRes
import com.renreren.model.BranchesListRes
import com.renreren.model.GetBranchByIfscRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface BankRepository {
    @Throws(AppException::class)
    suspend fun getBranchByIfsc(payload: Payload): Result<GetBranchByIfscRes>

    @Throws(AppException::class)
    suspend fun getBankList(payload: Payload): Result<BankListRes>

    @Throws(AppException::class)
    suspend fun getBranchesList(payload: Payload): Result<BranchesListRes>
}
