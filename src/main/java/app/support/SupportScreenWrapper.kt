/*
 * Invoked with a Composer, it redraws SalesManagersSection from the stored state and callback. It
 * ignores its own Int argument and passes the stored flags with the lowest bit set.
 */
package app.support

import androidx.compose.runtime.Composer
import com.renreren.model.ProfileDetails
import com.renreren.shared.result.UiModel
import kotlin.jvm.internal.Lambda

internal class SupportScreenWrapper(private val state: UiModel<ProfileDetails>, private val callback: (String) -> Unit, private val changedFlags: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        SalesManagersSection(state, callback, composer, changedFlags or 1)
    }
}
