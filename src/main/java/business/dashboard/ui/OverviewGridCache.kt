/*
 * Keeps one grid-item lambda in an object so each use gets the same instance. The lambda draws an
 * overview via renderOverviewCard.
 */
package business.dashboard.ui

import androidx.compose.runtime.Composable
import com.renreren.model.BusinessOverview

internal object OverviewGridCache {
    val overviewGridItem: @Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(BusinessOverview) -> Unit = { item ->
        renderOverviewCard(item)
    }
}
