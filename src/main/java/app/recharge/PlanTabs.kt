/*
 * Pairs a tab title with the composable content shown for that tab.
 */
package app.recharge

import androidx.compose.runtime.Composable

data class PlanTabs(
    val title: String,
    val screen: @Composable () -> Unit
)
