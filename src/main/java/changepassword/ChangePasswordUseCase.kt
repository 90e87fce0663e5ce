package changepassword

import app.password.ChangePasswordRepository
import app.usecase.CoroutineUseCase
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Changes the logged-in user's password (op changePassword on ChangePasswordApi) and returns the
 * server's message.
 */
class ChangePasswordUseCase(
    private val repository: ChangePasswordRepository,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<ChangePasswordRequest, String>(dispatcher) {

    override suspend fun execute(param: ChangePasswordRequest): String {
        val payloadString = "(ma_user_id:${param.deviceId},userid:${param.retailerId}," +
                "old_password:\"${escapeQuoted(param.currentPassword)}\"," +
                "new_password:\"${escapeQuoted(param.newPassword)}\"," +
                "confirm_password:\"${escapeQuoted(param.confirmPassword)}\")"
        val payload = Payload(payloadString, responseFields, "changePassword", true)
        return when (val result = repository.changePassword(payload)) {
            is Result.Success -> result.data.message
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    private fun escapeQuoted(value: String): String =
        value.replace("\\", "\\\\").replace("\"", "\\\"")

    companion object {
        private const val responseFields = "{status,message,respcode}"
    }
}
