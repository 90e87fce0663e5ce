package app.store

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState as g0_2

/**
 * Wraps manageSheet as a (Boolean) -> Unit so scope and sheetState travel with the callback.
 */
class OnToggleLambda(
    val scope: CoroutineScope,
    val sheetState: g0_2
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        manageSheet(scope, sheetState, p1)
    }
}
