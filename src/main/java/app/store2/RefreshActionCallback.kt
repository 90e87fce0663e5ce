package app.store2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

/** Passes the new flag on to [toggleBottomSheet]. */
internal class RefreshActionCallback(
    private val coroutineScope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
) : Function1<Boolean, Unit> {
    override fun invoke(isExpanded: Boolean) {
        // Forwards every value, repeats included; toggleBottomSheet receives each change unfiltered.
        toggleBottomSheet(coroutineScope, sheetState, isExpanded)
    }
}
