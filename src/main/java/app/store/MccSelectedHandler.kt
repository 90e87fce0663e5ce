/*
 * Selection callback for an MccInfo: launches runSelectMcc on scope without waiting, which stores
 * the code and description in the model and then collapses the sheet.
 */
package app.store

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import com.renreren.model.MccInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MccSelectedHandler(
    private val scope: CoroutineScope,
    private val model: StoreInfoViewModel,
    private val sheetState: androidx.compose.material.BottomSheetScaffoldState
) : (MccInfo) -> Unit {

    override fun invoke(info: MccInfo) {
        scope.launch { runSelectMcc(model, info, sheetState) }
    }
}
