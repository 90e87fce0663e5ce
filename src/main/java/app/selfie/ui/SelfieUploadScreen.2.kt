package app.selfie.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.item
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.LoaderOverlay
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.selfie.SelfieUploadViewModel
import com.renreren.shared.result.UiModel

@Composable
fun SelfieUploadScreen(paddingValues: PaddingValues, isLoading: MutableState<Boolean>, uiState: State<UiModel<Any>>, viewModel: SelfieUploadViewModel, onEvent:(NavigationEvent) -> Unit) {

    // Both isLoading.value and uiState.value are read here, so a change to either recomposes the
    // overlay.
    LoaderOverlay(modifier = Modifier.padding(paddingValues = paddingValues),
        uiModel = uiState.value,
        enabled = true,
        isLoading = isLoading.value) {
        LazyColumn {
            item {
                // The MutableState itself, not its value, is passed so the content can change the
                // loading state the overlay shows.
                SelfieUploadContent(viewModel = viewModel,
                    isLoading = isLoading,
                    onEvent = onEvent)
            }
        }

    }
}
