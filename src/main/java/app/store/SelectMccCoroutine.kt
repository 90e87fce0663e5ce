package app.store

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import com.renreren.model.MccInfo

suspend fun runSelectMcc(
    model: StoreInfoViewModel,
    info: MccInfo,
    sheetState: androidx.compose.material.BottomSheetScaffoldState
) {
    // Stores the code as a string with its description, then collapses the sheet.
    model.mccState.value = Pair(info.mccCode.toString(), info.mccDescription)
    sheetState.bottomSheetState.collapse()
}
