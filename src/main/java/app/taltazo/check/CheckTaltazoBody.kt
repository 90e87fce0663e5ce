/*
 * Renders the check-screen body: it turns the view model's UI and navigation flows into Compose
 * state, shows the form under a loader overlay, and wires the form callbacks to handler objects
 * built around the same view model. A navigation value change restarts an effect that may call
 * onNavigation.
 */
package app.taltazo.check

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.renreren.mahaepay_aeps.ui.taltazo.buy.tag.CheckTaltazoViewModel
import com.renreren.model.ProductList
import com.renreren.shared.result.UiModel
import app.taltazo.ui.TaltazoEvent
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle as rememberFlow

/**
 * Holds no Compose state itself. CheckTaltazoScreen builds a new instance on each recomposition,
 * and all remembered state lives inside invoke.
 */
class CheckTaltazoBody(
    private val model: CheckTaltazoViewModel,
    private val onNavigation: (TaltazoEvent) -> Unit
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The initial UiModel with loading = false is shown until the flow emits its first value.
        val uiState by rememberFlow(model.uiStateFlow).collectAsState(initial = UiModel(loading = false))
        val navigationState = rememberFlow(model.navigationFlow).collectAsState(initial = UiModel(loading = false))
        // This value is overwritten on every recomposition, so the saved value never survives past
        // the next composition.
        val isLoading = rememberSaveable {
            mutableStateOf(false)
        }
        // Busy while either of the two requests is running
        isLoading.value =
            (uiState.loading || navigationState.value.loading)

        LoaderOverlay(
            modifier = Modifier.padding(padding),
            uiModel = uiState
        ) {
            // The generic cast is unchecked at runtime because of type erasure, so it never throws
            // here.
            TaltazoForm(
                isLoading = isLoading,
                model = uiState as UiModel<ProductList>,
                onProductSelected = ProductSelectedHandler(model),
                onProceed = CheckTaltazoStateHandler(model),
                onAmount = HideLoadingLambda(model)::invoke,
                onSubmit = SearchFilterLambda(model)::invoke
            )
        }

        // Keyed on the current navigation value: each new emission cancels the running effect and
        // starts another. The State object, not its value, is passed in.
        LaunchedEffect(navigationState.value) {
            NavigateOnSuccessCoroutine(navigationState, onNavigation).run()
        }
    }
}
