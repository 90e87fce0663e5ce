/*
 * Renders the store details content inside a BoxWithConstraints and may start a one-off effect,
 * depending on uiModel. It reads the selected and default roles from the view model as Compose
 * state. It then hands the view model's form fields, those roles and two callback objects to
 * storeContent. StoreNavigationAction routes navigation events, and CompanyTypeSelected handles a
 * company-type choice with the shared coroutine scope and sheet state.
 */
package app.store2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.model.UpdateBusinessParams
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

class StoreDetailsBoxContent(
    val viewModel: StoreDetailsViewModel,
    val uiModel: UiModel<Any>,
    val coroutineScope: CoroutineScope,
    val companyType: MutableState<String>,
    val formState: androidx.compose.material.BottomSheetScaffoldState,
    val menuId: Int,
    val updateBusiness: (UpdateBusinessParams) -> Unit,
    val onEvent: (StoreDetailsNavEvent) -> Unit,
)  {
    // Content of the screen's BoxWithConstraints
    @Composable
        fun BoxWithConstraintsScope.Content() {
            // collectAsState makes this composable recompose whenever either role changes.
            val role = viewModel.selectedRole.collectAsState()
            val defaultRole = viewModel.defaultRole.collectAsState()
            // Success is checked first: the loader effect needs isSuccessEnabled and Pair data.
            // Otherwise a loading model starts the indicator effect, and when neither holds no
            // effect starts.
            if (uiModel.isSuccessEnabled && uiModel.data is Pair<*, *>) {
              // Keyed on coroutineScope, the effect starts when it enters composition and restarts
              // only if that scope changes, not on every recomposition.
              LaunchedEffect(coroutineScope) { StoreInfoLoaderContent(companyType, formState)() }
            } else if (uiModel.loading) {
               LaunchedEffect(coroutineScope) { LoadingIndicatorContent(formState)() }
            }
            Box {
                storeContent(
                    viewModel,
                    uiModel,
                    viewModel.stateField,
                    viewModel.selectedCityId,
                    viewModel.addressField,
                    viewModel.localityField,
                    viewModel.pinCodeField,
                    role,
                    defaultRole,
                    StoreNavigationAction(onEvent, defaultRole, viewModel),
                    updateBusiness,
                    CompanyTypeSelected(companyType, viewModel, coroutineScope, formState)
                )
            }
    }

}
