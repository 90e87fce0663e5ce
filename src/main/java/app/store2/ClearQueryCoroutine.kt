package app.store2

import androidx.compose.material.BottomSheetScaffoldState as g0_2
import androidx.compose.runtime.MutableState as u0_2

/** When the sheet state's check holds, awaits its suspend call and clears [query]. */
internal suspend fun ClearQueryCoroutine(viewModel: g0_2, query: u0_2<String>) {
            // When the check is false nothing is awaited and the query keeps its text.
            if (viewModel.bottomSheetState.isExpanded) {
                viewModel.bottomSheetState.collapse()
                query.value = ""
            }
}
