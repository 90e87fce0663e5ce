package app.store

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

/**
 * Wraps manageSheet as a (Boolean) -> Unit so scope and sheetState travel with the callback.
 */
class OnToggleLambda(
    val scope: CoroutineScope,
    val sheetState: BottomSheetScaffoldState
) : (Boolean) -> Unit {
    override fun invoke(expand: Boolean) {
        manageSheet(scope, sheetState, expand)
    }
}
