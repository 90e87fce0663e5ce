package cashin.deposit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState as g0_2

internal class LaunchDepositCollect(
    private val scope: CoroutineScope,
    private val depositState: g0_2
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            depositState.bottomSheetState.collapse()
        }
    }
}
