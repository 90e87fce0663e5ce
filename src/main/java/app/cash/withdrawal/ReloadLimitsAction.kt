/*
 * Click handler that starts a ManageSheetCoroutine in the given scope, passing true and the bottom
 * sheet state. The call returns at once and does not wait for the coroutine.
 */
package app.cash.withdrawal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

public class ReloadLimitsAction(
    val scope: CoroutineScope,
    val state: androidx.compose.material.BottomSheetScaffoldState,
) : Lambda<Unit>(0), Function0<Unit> {

    public override fun invoke() {
        scope.launch(
            block = ManageSheetCoroutine(
                true,
                state,
            ) as suspend CoroutineScope.() -> Unit,
        )
    }
}
