/*
 * Operations for one transaction flow: reading the user profile, loading transaction info for an
 * order, creating the transaction, and exposing the session id those calls share.
 */
package app.aeps.transaction

import com.renreren.model.CommonResponse
import com.renreren.model.MakeTransactionInfo
import com.renreren.model.ProfileDetails
import com.renreren.shared.result.Result

interface InitiateTransactionApi {

    suspend fun fetchProfile(): Result<ProfileDetails?>

    suspend fun fetchTransactionInfo(orderNo: String): Result<MakeTransactionInfo?>

    fun getSessionId(): String

    suspend fun initiateTransaction(
        bankIin: String,
        orderNo: String,
        amount: String,
        mobile: String
    ): Result<CommonResponse>
}
