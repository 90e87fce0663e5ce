package app.support

import android.content.Context
import androidx.compose.runtime.Composable
import com.renreren.model.ProfileDetails
import com.renreren.shared.result.UiModel

@Composable
internal fun SupportScreenContent(uiModel: UiModel<ProfileDetails>, ctx: Context) {
    // The latest state is passed on every recomposition, plus a dialer callback.
    SalesManagersSection(uiModel, DialNumberAction(ctx))
}
