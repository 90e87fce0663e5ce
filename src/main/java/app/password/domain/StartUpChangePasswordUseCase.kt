/*
 * Runs a start-up password change on the dispatcher handed to CoroutineUseCase. The three password
 * fields are passed through CryptoUtils.base64Encode, the payload goes to the repository, and the
 * outcome becomes either the server's message or a thrown exception.
 */
package app.password.domain

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.password2.StartUpPasswordRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.password.StartUpChangePasswordPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class StartUpChangePasswordUseCase(
    private val repository: StartUpPasswordRepository,
    dispatcherProvider: DispatcherProvider
) :
    CoroutineUseCase<StartUpChangePasswordPayload, String>(dispatcherProvider) {

    override suspend fun execute(payload: StartUpChangePasswordPayload): String {
        // The fields are reassigned on the caller's own payload object, so afterwards it holds
        // encoded values rather than what was typed.
        payload.run {
            oldPassword = CryptoUtils.base64Encode(oldPassword)
            newPassword = CryptoUtils.base64Encode(newPassword)
            confirmPassword = CryptoUtils.base64Encode(confirmPassword)
        }

        // A Loading result is not a final answer here, so it is treated as a failure.
        when (val result = repository.startUpChangePassword(payload)) {
            is Result.Success -> {
                return result.data.message
            }

            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
