/*
 * Wraps the user-info form in a loader overlay driven by the current UiModel. The overlay receives
 * the model, its loading flag and the given padding. The form receives the view model and the
 * caller's loading state.
 */
package app.lead.userinfo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.LoaderOverlay
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import com.renreren.mahaepay_aeps.util.LoaderType
import com.renreren.shared.result.UiModel

@Composable
fun UserInfoLoadingOverlay(
    uiState: State<UiModel<Any>>,
    viewModel: UserInfoViewModel,
    isLoading: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    LoaderOverlay(
        modifier = Modifier.padding(paddingValues),
        uiModel = uiState.value,
        isButtonOrder = true,
        isLoading = uiState.value.loading,
        loaderType = when {
            // The cases are checked in order, so buttonLoader takes priority. Both flags true
            // gives NON_CLICKABLE_FULLSCREEN, loading alone gives FULLSCREEN_LOADER, and neither
            // gives NON_CLICKABLE_FULLSCREEN_LOADER.
            uiState.value.buttonLoader -> LoaderType.NON_CLICKABLE_FULLSCREEN
            uiState.value.loading -> LoaderType.FULLSCREEN_LOADER
            else -> LoaderType.NON_CLICKABLE_FULLSCREEN_LOADER
        }
    ) {
        UserInfoForm(
            viewModel = viewModel,
            loading = isLoading
        )
    }
}
