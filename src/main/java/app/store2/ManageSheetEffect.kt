package app.store2

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi

// Opens or closes the sheet as requested, or toggles it when no state is given.
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ManageSheetEffect(
    isSheetOpen: Boolean?,
    sheetState: BottomSheetScaffoldState,
) {
    // An explicit true or false always wins, and only null falls through to the toggle.
    when {
        isSheetOpen == true -> {
            sheetState.bottomSheetState.expand()
        }

        isSheetOpen == false -> {
            sheetState.bottomSheetState.collapse()
        }

        // For a null request, an expanded sheet collapses and any other state expands.
        sheetState.bottomSheetState.isExpanded -> {
            sheetState.bottomSheetState.collapse()
        }

        else -> {
            sheetState.bottomSheetState.expand()
        }
    }
}
