package app.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.showEmptyState
import com.renreren.mahaepay_aeps.ui.support.SupportDetailViewModel
import com.renreren.model.ProfileDetails
import com.renreren.shared.result.UiModel
import kotlin.jvm.internal.Lambda

/**
 * A null error message becomes an empty string, so the empty state always receives text alongside
 * the support action.
 */
internal class SupportErrorContent(private val profileState: State<UiModel<ProfileDetails>>, private val viewModel: SupportDetailViewModel) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        showEmptyState(profileState.value.error ?: "", null, null, false, LaunchSupportAction(viewModel), composer, 0, 14)
    }
}
