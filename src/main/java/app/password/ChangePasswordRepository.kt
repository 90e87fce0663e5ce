/*
 * Contract for sending a password-change payload; implementations return a Result or throw
 * AppException, which is declared for Java callers.
 */
package app.password

import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface ChangePasswordRepository {
     @Throws(AppException::class)
     suspend fun changePassword(payload: Payload): Result<CommonResponse>
}
