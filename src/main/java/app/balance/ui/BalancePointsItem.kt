/*
 * Shows the balance points as a BalanceCard and passes the event callback through unchanged.
 */
package app.balance.ui

import androidx.compose.runtime.Composable
import com.renreren.model.home.BalancePoints

@Composable
private fun BalancePointsItem(
    points: BalancePoints,
    onEvent:(HomeEvent) -> Unit
) {
    BalanceCard(points, onEvent)
}
