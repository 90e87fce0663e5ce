/*
 * Sends a start-up forgot-password request through the repository and unwraps the Result. On
 * success it returns the whole StartUpPasswordResponse; an Error rethrows its exception, and a
 * Loading result becomes a generic AppException.
 */
package app.password.domain

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.password2.StartUpPasswordRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.password.StartUpForgotPasswordPayload
import com.renreren.model.password.StartUpPasswordResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class StartUpForgotPasswordUseCase(
    private val repository: StartUpPasswordRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<StartUpForgotPasswordPayload, StartUpPasswordResponse>(dispatcherProvider) {

    override suspend fun execute(payload: StartUpForgotPasswordPayload): StartUpPasswordResponse {
        // Unlike the change-password case, the payload goes out unmodified, with none of its
        // fields encoded first.
        when (val result = repository.startUpForgotPassword(payload)) {
            is Result.Success -> {
                return result.data
            }

            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
