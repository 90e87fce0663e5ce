package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The flow, collected only while the screen's lifecycle is at least [minActiveState]. Remembered
 * per flow and lifecycle, so recomposition does not restart collection.
 */
@Composable
fun <T> rememberFlowWithLifecycle(
    flow: Flow<T>,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
): Flow<T> = remember(flow, lifecycle) { flow.flowWithLifecycle(lifecycle, minActiveState) }

/**
 * A state flow under lifecycle: still a [Flow] for callers that collect it, and a [State] holding
 * the latest value for callers that read it (`by`, `.value`).
 */
@Composable
fun <T> rememberFlowWithLifecycle(
    flow: StateFlow<T>,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
): LifecycleFlowState<T> {
    val lifecycleFlow = remember(flow, lifecycle) { flow.flowWithLifecycle(lifecycle, minActiveState) }
    val state = lifecycleFlow.collectAsState(flow.value)
    return remember(lifecycleFlow, state) { LifecycleFlowState(lifecycleFlow, state) }
}

/** Extension form: `flow.rememberFlowWithLifecycle()`. */
@Composable
fun <T> Flow<T>.rememberFlowWithLifecycle(): Flow<T> = rememberFlowWithLifecycle(this)

/** Extension form for a state flow. */
@Composable
fun <T> StateFlow<T>.rememberFlowWithLifecycle(): LifecycleFlowState<T> = rememberFlowWithLifecycle(this)

class LifecycleFlowState<T>(flow: Flow<T>, state: State<T>) : Flow<T> by flow, State<T> by state

/** The latest value of a state flow, collected under the screen's lifecycle. */
@Composable
fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsStateWithLifecycle()

/** The latest value of a flow, [initial] until it emits, collected under the screen's lifecycle. */
@Composable
fun <T> collectState(flow: Flow<T>, initial: T): State<T> = flow.collectAsStateWithLifecycle(initial)
