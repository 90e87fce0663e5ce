package app.store

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import com.renreren.model.MccInfo

suspend fun runSelectMcc(
    model: StoreInfoViewModel,
    info: MccInfo,
    viewModel: m0.g0_2
) {
    // Stores the code as a string with its description, then calls b.l().
    model.mccState.value = Pair(info.mccCode.toString(), info.mccDescription)
    viewModel.b.l()
}
