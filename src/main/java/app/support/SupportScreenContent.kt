package app.support

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.renreren.model.ProfileDetails
import com.renreren.shared.result.UiModel
import kotlin.jvm.internal.Lambda

internal class SupportScreenContent(private val profileState: State<UiModel<ProfileDetails>>, private val context: Context) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // profileState.value is read on every invocation, so each recomposition passes the latest
        // state plus a dialer callback.
        SalesManagersSection(profileState.value, DialNumberAction(context), composer, 8)
    }
}
