/*
 * Calls HomeContent from a two-argument composable lambda, passing the captured model, menu items
 * and event callback.
 */
package app.balance.ui

import androidx.compose.runtime.Composer
import app.home.data.HomeMenu
import com.renreren.shared.result.UiModel
import kotlin.jvm.internal.Lambda

internal class CreditsContent(
    private val model: UiModel<Pair<String, String>>,
    private val items: List<HomeMenu>,
    private val onAction: (HomeEvent) -> Unit,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is ignored; the stored flags are sent with their lowest bit set.
     */
    override fun invoke(composer: Composer, someOtherChanged: Int) {
        HomeContent(
            model,
            items,
            onAction,
            composer,
            changedFlags or 1
        )
    }
}
