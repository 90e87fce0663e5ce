package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Flow helpers for plain (non-flow) code. */
object CoroutineUtils {

    /** The flow's first value, waiting for it if none has been emitted yet. */
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()
}
