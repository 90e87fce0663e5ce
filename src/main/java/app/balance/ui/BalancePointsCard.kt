/*
 * Renders the given balance points through OtherBalances, with no added layout.
 */
package app.balance.ui

import androidx.compose.runtime.Composable
import com.renreren.model.home.BalancePoints

@Composable
private fun BalancePointsCard(
    points: BalancePoints
) {
    OtherBalances(points)
}
