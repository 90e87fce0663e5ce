/*
 * Sends password-change payloads to the API inside the base repository's execute wrapper and
 * flattens the reply into a plain Result.
 */
package app.password

import api2.ChangePasswordApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import com.renreren.shared.result.ResultData

class DefaultChangePasswordRepository(
    private val dataSource: ChangePasswordApi,
    networkUtils: CoroutineContextHolder
) : RemoteRepository(networkUtils), ChangePasswordRepository {
    @Throws(AppException::class)
    override suspend fun changePassword(payload: Payload): Result<CommonResponse> {
        val response = execute {
            dataSource.changePassword(payload)
        }
        // Success unwraps the ResultData envelope to its inner CommonResponse; Error rethrows, and
        // every other state is reported as no internet.
        return when (response) {
            is Result.Success -> Result.Success(
                (response.data as ResultData<CommonResponse>).data
            )
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }
}
