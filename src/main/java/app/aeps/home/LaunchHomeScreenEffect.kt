package app.aeps.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState as e4

fun LaunchHomeScreenEffect(scope: CoroutineScope, stateHolder: e4) {
    // Fire-and-forget: the returned Job is discarded, and cancelling scope cancels the effect.
    scope.launch {
        AepsHomeScreenEffect(stateHolder)
    }
}
