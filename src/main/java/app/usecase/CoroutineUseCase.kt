package app.usecase

import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Runs [execute] on the given dispatcher and wraps its outcome in a [Result]. */
abstract class CoroutineUseCase<P : Any, R>(
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * This method provides the actual work that needs to be done by the use case. It will be invoked from
     * within the context of a coroutine so it is possible (but not required) to call suspending
     * functions from this method.
     */
    protected abstract suspend fun execute(param: P): R

    suspend operator fun invoke(param: P): Result<R> {
        return try {
            withContext(coroutineDispatcher) {
                Result.Success(execute(param))
            }
        } catch (e: AppException) {
            if (e.status.status == Status.NON_TRACEABLE) {
                Result.Error.NonRecoverableError(e)
            } else {
                Result.Error.RecoverableError(e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error.NonRecoverableError(AppException("Something went wrong"))
        }
    }

}

typealias UseCase<P, R> = CoroutineUseCase<P, R>
