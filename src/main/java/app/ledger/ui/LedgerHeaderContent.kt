/*
 * Renders a horizontally scrolling row on the surface colour, padded by margin_regular on every
 * side. It shows one filter bar per string in the view model's loadingState, and each bar's action
 * does nothing. When that list is empty, the row has no items.
 */
package app.ledger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.ledger.CreditLedgerViewModel
import app.ui.Divider
import app.history.showFilterBar

private class LedgerHeaderContent(
    private val viewModel: CreditLedgerViewModel,
) : LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        val modifier = d0.h1_2.i(Modifier.background(androidx.compose.material.MaterialTheme.colors.surface, RectangleShape))
        val margin = dimensionResource(R.dimen.margin_regular)

        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(margin, margin, margin, margin)
        ) {
            if (viewModel.loadingState.value.isNotEmpty()) {
                val list = viewModel.loadingState.value

                // With no key, items are identified by position. NullKeySelector returns null for
                // every entry, so all rows share the same content type.
                items(count = list.size, key = null, contentType = { i -> NullKeySelector(list[i]) }
                ) { index ->
                    val text = list[index]

                    // A divider is drawn before every bar, including the first.
                    Divider()

                    showFilterBar(text, EmptyAction)
                }
            }
        }
    }
}
