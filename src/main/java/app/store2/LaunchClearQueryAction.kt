package app.store2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState as g0_2
import androidx.compose.runtime.MutableState as u0_2

/** Launches [ClearQueryCoroutine] in [coroutineScope]. */
internal class LaunchClearQueryAction(
    private val coroutineScope: CoroutineScope,
    private val viewModelScope: g0_2,
    private val mutableQuery: u0_2<String>,
) : Function0<Unit> {
    override fun invoke() {
        // Returns without waiting; the check and clear happen later in a coroutine tied to
        // coroutineScope's lifetime.
        coroutineScope.launch {
            ClearQueryCoroutine(viewModelScope, mutableQuery)
        }
    }
}
