package app.login2

import api2.LoginApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.VerifyUserLogin
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class DefaultLoginRepository(
    private val dataSource: LoginApi,
    networkUtils: CoroutineContextHolder
) : RemoteRepository(networkUtils), LoginRepository {

    @Throws(AppException::class)
    override suspend fun login(payload: Payload): Result<VerifyUserLogin> {
        // As in the other repositories: Success is unwrapped to its inner data and an Error is
        // thrown; the OTP_SEND error carries the order id and device id for the OTP step.
        return when (val response = execute { dataSource.login(payload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    @Throws(AppException::class)
    override suspend fun resendOtp(payload: Payload): Result<String> {
        return when (val response = execute { dataSource.resendOtp(payload) }) {
            is Result.Success -> Result.Success(response.data.message ?: response.data.data.message)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }
}
