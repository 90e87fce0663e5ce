/*
 * Declares five suspend operations for credit requests and their OTP steps, each taking a Payload
 * and returning a Result. DefaultRequestCreditRepository returns only Success and reports every
 * failure by throwing.
 */
package app.credit2

import com.renreren.model.CommonResponse
import com.renreren.model.CreditRequestList
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface RequestCreditRepository {

    suspend fun requestCreditReSendOtp(payload: Payload): Result<CommonResponse>

    suspend fun getCreditRequestList(payload: Payload): Result<CreditRequestList>

    suspend fun requestCreditSendOtp(payload: Payload): Result<CommonResponse>

    suspend fun getDistributorCreditRequestList(payload: Payload): Result<CreditRequestList>

    suspend fun approveRejectCreditRequest(payload: Payload): Result<CommonResponse>
}
