/*
 * Reads user id and mid from session preferences and passes them, with the call arguments, to the
 * matching use cases. A session id held in this instance links the calls. Fetching transaction
 * info always makes a new id. Initiating a transaction reuses the current id and generates one
 * only if none exists yet. Calling fetchTransactionInfo before initiateTransaction therefore sends
 * both requests under the same id.
 */
package app.aeps.transaction

import app.domain.home.CreateTransactionPayload
import app.domain.home.CreateTransactionUseCase
import app.domain.home.MakeTransactionInfoUseCase
import app.interceptor.CryptoUtils
import app.profile2.UserProfileUseCase
import api2.SessionPreferences
import com.renreren.model.CommonPairPayload
import com.renreren.model.CommonResponse
import com.renreren.model.MakeTransactionInfo
import com.renreren.model.ProfileDetails
import com.renreren.shared.result.Result
import kotlinx.coroutines.flow.first

class InitiateTransactionImpl(
    private val repository: SessionPreferences,
    private val initiateAction: CreateTransactionUseCase,
    private val profileAction: UserProfileUseCase,
    private val transactionAction: MakeTransactionInfoUseCase
) : InitiateTransactionApi {

    /**
     * Shared across calls on this instance, and overwritten by every fetchTransactionInfo.
     */
    private var sessionId = ""

    /**
     * Each preference flow is read once through first(), which suspends until the flow emits.
     */
    override suspend fun fetchProfile(): Result<ProfileDetails?> = profileAction(
        Pair(
            repository.userId.first(),
            repository.mid.first()
        )
    )

    override suspend fun fetchTransactionInfo(orderNo: String): Result<MakeTransactionInfo?> {
        sessionId = CryptoUtils.generateTransactionId(4)
        return transactionAction(
            CommonPairPayload(
                repository.userId.first(),
                repository.mid.first(),
                orderNo,
                sessionId
            )
        )
    }

    override fun getSessionId(): String = sessionId

    override suspend fun initiateTransaction(
        bankIin: String,
        orderNo: String,
        amount: String,
        mobile: String
    ): Result<CommonResponse> {
        // Keeps an id set by an earlier fetchTransactionInfo, so both requests match.
        if (sessionId.isEmpty()) sessionId = CryptoUtils.generateTransactionId(4)

        return initiateAction(
            CreateTransactionPayload(
                repository.userId.first(),
                repository.mid.first(),
                sessionId,
                bankIin,
                orderNo,
                amount,
                mobile
            )
        )
    }
}
