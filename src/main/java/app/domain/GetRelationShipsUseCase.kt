package app.domain

import app.home.ApiService
import app.usecase.CoroutineUseCase
import com.renreren.model.home.GetRelationShipsPayload
import com.renreren.model.home.RelationShip
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The relationship choices (nominee, guardian, beneficiary) for a transaction type, as key and
 * label pairs; read through the home repository's fetchRelationships.
 */
class GetRelationShipsUseCase(
    private val repository: ApiService,
    dispatcherProvider: CoroutineDispatcher,
) : CoroutineUseCase<GetRelationShipsPayload, List<RelationShip>>(dispatcherProvider) {
    override suspend fun execute(payload: GetRelationShipsPayload): List<RelationShip> {
        val variables =
            "(ma_user_id:${payload.mid},userid:${payload.userId},transaction_type:\"${payload.transactionType}\")"
        val requestPayload = Payload(variables, "{status,message,respcode,data{key,label}}", "getRelationships", false)
        return when (val result = repository.fetchRelationships(requestPayload)) {
            is Result.Success -> result.data.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
