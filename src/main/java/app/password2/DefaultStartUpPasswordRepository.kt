/*
 * Performs the start-up change-password and forgot-password calls against PasswordApi. Each
 * payload is wrapped in a RetailaPayload envelope and the call is run through the inherited
 * execute. The nested response body is unwrapped into a fresh Success. Errors and any non-success,
 * non-error Result are thrown, so a returned Result is always Success.
 */
package app.password2

import api2.PasswordApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.password.StartUpChangePasswordPayload
import com.renreren.model.password.StartUpForgotPasswordPayload
import com.renreren.model.password.StartUpPasswordResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import com.renreren.shared.result.RetailaPayload

/**
 * Network context handling comes from RemoteRepository through the holder passed to its
 * constructor.
 */
class DefaultStartUpPasswordRepository(
    private val dataSource: PasswordApi, networkUtils: CoroutineContextHolder) :
    RemoteRepository(networkUtils), StartUpPasswordRepository {

    @Throws(AppException::class)
    override suspend fun startUpChangePassword(startUpChangePasswordPayload: StartUpChangePasswordPayload): Result<StartUpPasswordResponse> {
        val retailaPayload = RetailaPayload(data = startUpChangePasswordPayload)
        // An error is rethrown as its own exception, and any other non-success Result is raised as
        // "Internet is not available".
        return when (val response = execute(block = { dataSource.changePassword(retailaPayload) })) {
            is Result.Success -> {
                // response.data is the response envelope and its data field is the
                // StartUpPasswordResponse handed back.
                Result.Success(response.data.data)
            }
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    @Throws(AppException::class)
    override suspend fun startUpForgotPassword(startUpForgotPasswordPayload: StartUpForgotPasswordPayload): Result<StartUpPasswordResponse> {
        val retailaPayload = RetailaPayload(data = startUpForgotPasswordPayload)
        // This follows the same wrap, execute and unwrap steps as the change-password path, with
        // the same exception rules.
        return when (val response = execute(block = { dataSource.forgotPassword(retailaPayload) })) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }
}
