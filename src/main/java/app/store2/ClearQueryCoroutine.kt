package app.store2

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState

/** When the sheet state's check holds, awaits its suspend call and clears [query]. */
internal suspend fun ClearQueryCoroutine(sheetState: BottomSheetScaffoldState, query: MutableState<String>) {
            // When the check is false nothing is awaited and the query keeps its text.
            if (sheetState.bottomSheetState.isExpanded) {
                sheetState.bottomSheetState.collapse()
                query.value = ""
            }
}
