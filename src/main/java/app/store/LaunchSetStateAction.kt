/*
 * Click callback that launches runSetStateQuery on scope and returns immediately; that coroutine
 * calls filterStates with an empty string, then sets the query to "state", then expands the sheet,
 * in that order.
 */
package app.store

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSetStateAction(
    private val scope: CoroutineScope,
    private val model: StoreInfoViewModel,
    private val queryState: MutableState<String>,
    private val sheetState: androidx.compose.material.BottomSheetScaffoldState
) : () -> Unit {

    override fun invoke() {
        scope.launch { runSetStateQuery(model, queryState, sheetState) }
    }
}
