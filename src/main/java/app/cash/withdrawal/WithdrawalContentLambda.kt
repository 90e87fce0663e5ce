/*
 * Wraps WithdrawalContent in CommonScreenLayout for the withdrawal-limit body, and derives the
 * loader from the main ui model and the charge model. Field edits go to model.onFieldChange and
 * navigation commands pass to onNavigationEvent. The three selection callbacks each end in
 * launchSheet with scope2 and the scaffold state.
 */
package app.cash.withdrawal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.mahaepay_aeps.util.LoaderType
import com.renreren.shared.result.UiModel
import common.AlertHandler
import common.CommonScreenLayout
import common.SelectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds everything the content needs, so the screen can build it in one expression and call it
 * like a function with the scaffold padding.
 */
@OptIn(ExperimentalMaterialApi::class)
class WithdrawalContentLambda(
    private val state: State<UiModel<Any>>,
    private val uiStateCharge: State<UiModel<Any>>,
    private val isSuccessDialog: MutableState<Boolean>,
    private val model: CashWithdrawalLimitViewModel,
    private val accountName: State<String?>,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val scope2: CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val onNavigationEvent: (Navigator.NavigationCommand) -> Unit
) {

    @Composable
    operator fun invoke(it: PaddingValues) {
        // The loader shows while either model is loading. loaderType picks
        // NON_CLICKABLE_FULLSCREEN whenever buttonLoader is set, NON_CLICKABLE_FULLSCREEN_LOADER
        // when neither model is loading, and FULLSCREEN_LOADER otherwise. For example, an idle
        // state, a loading charge and no button loader give showLoader true with
        // FULLSCREEN_LOADER.
        CommonScreenLayout(
            modifier = Modifier.padding(it),
            uiModel = state.value,
            isLoading = state.value.loading,
            fullScreen = true,
            showLoader = state.value.loading || uiStateCharge.value.loading,
            loaderType = if (state.value.buttonLoader) LoaderType.NON_CLICKABLE_FULLSCREEN
            else if (!uiStateCharge.value.loading && !state.value.loading) LoaderType.NON_CLICKABLE_FULLSCREEN_LOADER
            else LoaderType.FULLSCREEN_LOADER,
        ) {
            // The remember calls sit inside this composable invoke, so the alert handler, the
            // account-details flag and the selection state persist across recompositions even
            // though the screen rebuilds this object each time.
            WithdrawalContent(
                uiState = state.value,
                model = model,
                alertHandler = remember { AlertHandler() },
                accountName = accountName.value ?: "",
                isSuccessDialog = isSuccessDialog,
                showAccountDetails = remember { mutableStateOf(false) },
                selectionState = remember { SelectionState() },
                listState = listState,
                onEvent = { key, value ->
                    model.onFieldChange(key, value)
                },
                onAccountSelected = {
                    launchSheet(scope2, scaffoldState)
                },
                onSelect = {
                    scope.launch {
                        // Waits 500 ms on scope before calling launchSheet on scope2, unlike
                        // onAccountSelected, which calls it at once.
                        delay(500)
                        launchSheet(scope2, scaffoldState)
                    }
                },
                onClose = {
                    scope.launch {
                        delay(500)
                        launchSheet(scope2, scaffoldState)
                    }
                },
                onNavigate = {
                    onNavigationEvent(it)
                }
            )
        }
    }
}
