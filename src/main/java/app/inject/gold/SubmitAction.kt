/*
 * On submit, the given scope and bottom-sheet state are passed to launchSheetEffect, the same call
 * that RetryAction makes.
 */
package app.inject.gold

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

class SubmitAction(
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        launchSheetEffect(scope, state)
    }
}
