/*
 * Renders an optional add-bank card as a lazy-list item. When the shared visibility flag is true,
 * it draws a clickable rounded card between two small spacers, and a click sends AddBankEvent
 * through the supplied event callback. The flag is read from a Compose State, so changing it
 * elsewhere recomposes the item to show or hide the card.
 */
package app.cash.withdrawal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import app.ui.Spacer as SpacerSmall
import com.renreren.mahaepay_aeps.R

class AddBankSection(
    private val onEvent: (CashWithdrawalEvent) -> Unit,
    private val visibleState: State<Boolean>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // While the flag is false nothing is emitted, so the item takes no space in the list.
        if (visibleState.value) {
            SpacerSmall(dimensionResource(R.dimen.margin_small))
            val modifier = Modifier
                .width(dimensionResource(R.dimen.dp_100))
                .height(dimensionResource(R.dimen.dp_110))
                .padding(dimensionResource(R.dimen.margin_regular))
                .clip(RoundedCornerShape(20))
            // Keyed on onEvent, so the click action is rebuilt only when a different callback
            // instance is passed in.
            val onClick = remember(onEvent) { SendEventAction(onEvent) }
            Card(
                modifier = modifier.clickable(onClick = onClick),
                elevation = dimensionResource(R.dimen.elevation_regular),
                content = CashWithdrawalComposables.addBankButtonContent,
            )
            SpacerSmall(dimensionResource(R.dimen.margin_small))
        }
    }
}
