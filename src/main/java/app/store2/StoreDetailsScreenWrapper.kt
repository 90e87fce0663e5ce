/*
 * Bundles the screen's state holders and callbacks so that a composable Content can hand them to
 * storeScaffold in one call.
 */
package app.store2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.model.UpdateBusinessParams
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

class StoreDetailsScreenWrapper(
    val uiModel : UiModel<Any>,
    val viewModel: StoreDetailsViewModel,
    val formState: androidx.compose.material.BottomSheetScaffoldState,
    val menuId: MutableState<String>,
    val coroutineScope: CoroutineScope,
    val onEvent: (StoreDetailsNavEvent) -> Unit  ,
    val updateBusiness:(UpdateBusinessParams)->Unit,
    val pagination:Int,
) {
    @Composable
    fun Content() {
        // These arguments are positional, so their order must follow storeScaffold's parameter
        // order when either side changes.
        storeScaffold(uiModel,viewModel,formState, menuId, coroutineScope, onEvent, updateBusiness)
    }
}
