/*
 * Recomposes HomeContent with the captured result, UI model and event callback, passing index with
 * its low bit set; for example, 4 becomes 5.
 */
package app.balance.ui

import androidx.compose.runtime.Composer
import com.renreren.model.home.BalancePoints
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import app.domain.home.HomeItem
import kotlin.jvm.internal.Lambda

class BalanceScreenContent(
    val resultState: Result<List<HomeItem>>,
    val uiState: UiModel<BalancePoints>,
    val onEvent: (HomeEvent) -> Unit,
    val index: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        HomeContent(
            resultState,
            uiState,
            onEvent,
            p1,
            index or 1
        )
    }
}
