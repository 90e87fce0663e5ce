package app.kyc2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState

internal class StateSelectAction(
    private val stateHolder: MutableState<String>,
    private val scope: CoroutineScope,
    private val screenState: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        // Set before the launch, so the holder already holds "state" when the sheet expands.
        stateHolder.value = "state"
        scope.launch { PersonalInfoNextSuspend(screenState) }
    }
}
