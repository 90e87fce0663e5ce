/*
 * Fetches a user's profile details through the API service. It builds a query payload from the id
 * pair and returns only the profileDetails field, throwing when the call fails.
 */
package app.profile2

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.home.ApiService
import app.usecase.CoroutineUseCase
import com.renreren.model.ProfileDetails
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class UserProfileUseCase(
    val repository: ApiService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Pair<Int, Int>, ProfileDetails?>(dispatcherProvider) {
    override suspend fun execute(params: Pair<Int, Int>): ProfileDetails? {
        // params.first fills userid and params.second fills ma_user_id, so the pair (5, 9) builds
        // the query (ma_user_id:9,userid:5).
        val request = Payload(
            query = "(ma_user_id:${params.second},userid:${params.first})",
            response = "{status,message,respcode,profileDetails}",
            function = "getProfileDetails",
            false
        )

        val result = repository.fetchUserProfile(request)

        when (result) {
            is Result.Success -> {
                // This can return null, which the nullable result type allows; Loading is turned
                // into an AppException just as Error rethrows.
                return result.data.profileDetails
            }

            is Result.Error -> {
                throw result.exception
            }

            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }
    }
}
