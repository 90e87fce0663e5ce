package business.dashboard.ui

import androidx.compose.runtime.Composable
import com.renreren.model.BusinessOverview

/**
 * Held once in this object, so every overview cell shares one lambda instance.
 */
internal object OverviewGridCache {
    val overviewGridItem: @Composable d0.j_2.(BusinessOverview) -> Unit = { item ->
        BusinessOverviewComposables.renderOverviewCard(item)
    }
}
