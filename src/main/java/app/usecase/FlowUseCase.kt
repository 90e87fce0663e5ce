@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.usecase

import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.onStart

/** Wraps the flow from [createFlow]: errors become results and the flow runs on the given context. */
abstract class FlowUseCase<P : Any, R : Any>(
    private val context: CoroutineDispatcher
) {

    /**
     * Provides the flow of results that [invoke] wraps.
     */
    protected abstract fun createFlow(): Flow<Result<R>>

    @OptIn(InternalCoroutinesApi::class)
    operator fun invoke(): Flow<Result<R>> {
        val newFlow: Flow<Result<R>> = createFlow()
            .catch { error ->
                emit(Result.Error.NonRecoverableError(AppException(error.message ?: error.toString())))
            }
            // Result.Loading is only evaluated here, not emitted
            .onStart { Result.Loading }

        require(context[Job] == null) { "Flow context cannot contain job in it. Had $context" }

        return if ((context as CoroutineContext) != EmptyCoroutineContext) {
            if (newFlow is FusibleFlow) newFlow.fuse(context) else ChannelFlowOperatorImpl(
                newFlow,
                context
            )
        } else {
            newFlow
        }
    }
}
