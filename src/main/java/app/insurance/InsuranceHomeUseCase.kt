/*
 * Fetches a user's insurance categories as a non-mutating request. execute formats the two ids
 * into the argument string, asks for the nested category list fields, and unwraps the repository
 * Result in the same way as the add-user case: an error is rethrown, and Loading becomes an
 * AppException.
 */
package app.insurance

import app.usecase.CoroutineUseCase
import com.renreren.model.GetInsuranceCategory
import com.renreren.model.InsuranceCategoryPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import insurance.data.InsuranceRepository
import kotlinx.coroutines.CoroutineDispatcher

class InsuranceHomeUseCase(
    private val repository: InsuranceRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<InsuranceCategoryPayload, GetInsuranceCategory>(dispatcherProvider) {
    override suspend fun execute(payload: InsuranceCategoryPayload): GetInsuranceCategory {
        // Both ids are inserted unquoted; for example, maUserId 7 and userId 12 give
        // (ma_user_id:7,userid:12).
        val data =
            "(ma_user_id:${payload.maUserId},userid:${payload.userId})"

        // The response string selects the status fields plus each insuranceList entry's name,
        // code, icon and ids.
        val response = repository.getInsuranceCategory(
            Payload(
                query = data,
                response = "{status,respcode,message,insuranceList{category_name,category_code,app_icon,category_id,provider_id}}",
                function = "getInsuranceCategory",
                mutation = false
            )
        )
        return when (response) {
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Success -> {
                response.data
            }
        }
    }
}
