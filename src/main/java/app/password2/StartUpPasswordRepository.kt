/*
 * Declares the start-up password operations for changing and recovering a password. Each returns a
 * Result of StartUpPasswordResponse and may throw AppException.
 */
package app.password2

import com.renreren.model.password.StartUpChangePasswordPayload
import com.renreren.model.password.StartUpForgotPasswordPayload
import com.renreren.model.password.StartUpPasswordResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

/**
 * Callers should be ready for thrown AppException as well as for the returned Result.
 */
interface StartUpPasswordRepository {
    @Throws(AppException::class)
    suspend fun startUpChangePassword(startUpChangePasswordPayload: StartUpChangePasswordPayload): Result<StartUpPasswordResponse>

    @Throws(AppException::class)
    suspend fun startUpForgotPassword(startUpForgotPasswordPayload: StartUpForgotPasswordPayload): Result<StartUpPasswordResponse>
}
