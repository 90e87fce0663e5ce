/*
 * On retry, the given scope and bottom-sheet state are passed to launchSheetEffect.
 */
package app.inject.gold

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

class RetryAction(
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        launchSheetEffect(scope, state)
    }
}
