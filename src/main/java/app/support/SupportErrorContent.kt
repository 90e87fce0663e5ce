/*
 * Shows the UI model's error in the empty-state view with retry turned off, and a null error
 * becomes an empty string.
 */
package app.support

import androidx.compose.runtime.Composable
import app.ui.showEmptyState
import com.renreren.mahaepay_aeps.ui.support.SupportDetailViewModel
import com.renreren.model.ProfileDetails
import com.renreren.shared.result.UiModel

@Composable
internal fun SupportErrorContent(uiModel: UiModel<ProfileDetails>, viewModel: SupportDetailViewModel) {
    showEmptyState(uiModel.error ?: "", null, showRetry = false, onRetry = LaunchSupportAction(viewModel))
}
