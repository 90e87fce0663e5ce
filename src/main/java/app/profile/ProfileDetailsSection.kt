/*
 * Composable that reads a UiModel state and renders ProfileContent only when it carries data; a
 * state without data draws nothing.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.model.ProfileDetails
import com.renreren.mahaepay_aeps.ui.profile.ProfileViewModel
import com.renreren.shared.result.UiModel

/**
 * Shows the profile content once the state holds data.
 */
@Composable
fun ProfileDetailsSection(
    uiState: State<UiModel<ProfileDetails>>,
    viewModel: ProfileViewModel,
    onEvent: (ProfileEvent) -> Unit
) {
    // Reading value subscribes this composable to uiState changes.
    val state = uiState.value
    state.data?.let {
        ProfileContent(viewModel, onEvent, it)
    }
}
