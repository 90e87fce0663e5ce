/*
 * Maps named dashboard slots to placeholder composables that each take the Brush passed by the
 * caller. A caller chooses a slot, and the matching placeholder draws with that brush. bodyLambda
 * and dividerLambda both draw PieChartPlaceholder.
 */
package business.dashboard.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import previews.PreviewSteps

object TaltazoComposables {
    val headerLambda: @Composable (Brush) -> Unit = {
        WelcomeMessage(brush = it)
    }
    val bodyLambda: @Composable (Brush) -> Unit = {
        PieChartPlaceholder(brush = it)
    }
    val footerLambda: @Composable (Brush) -> Unit = {
        EarningsPlaceholder(brush = it)
    }

    val dividerLambda: @Composable (Brush) -> Unit = {
        PieChartPlaceholder(brush = it)
    }
    val iconLambda: @Composable (Brush) -> Unit = {
        PreviewSteps(brush = it)
    }


    val labelLambda: @Composable (Brush) -> Unit = {
        HealthStatCard(brush = it)
    }
}
