/*
 * Lays out the cash-in home screen as a full-size column with two parts: a padded box that centres
 * a gradient action card, and a Scaffold that draws the paged evalue list through
 * CashInEvalueContent. Both parts have weight 1f, so each takes half of the column height. A click
 * on the card goes through TransferClickHandler and emits NavigateBack. Clicks in the list reach
 * the same onNavigate callback.
 */
package app.cashin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.renreren.mahaepay_aeps.R
import com.renreren.model.Evalue

class CashInHomeContent(
    private val onNavigate: (CashInHomeNavigation) -> Unit,
    private val evalueState: LazyPagingItems<Evalue>,
    private val listState: LazyListState
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // weight(1f) shares the column height between this box and the weighted Scaffold.
            Box(modifier = Modifier
                .weight(
                    1f
                )
                .padding(start = dimensionResource(R.dimen.margin_large), top = dimensionResource(R.dimen.margin_medium), end = dimensionResource(R.dimen.margin_large), bottom = dimensionResource(R.dimen.margin_medium)), contentAlignment = Alignment.Center) {
                // The handler is remembered per onNavigate instance, so every recomposition passes
                // the same object until the callback changes.
                GradientActionCard(text = stringResource(R.string.text_add_deposit_or_transfer), onClick = remember(onNavigate) { TransferClickHandler(onNavigate) }
                )
            }
            // A new CashInEvalueContent is built each time this lambda recomposes. It holds only
            // references to the paging items, the list state and the callback, so the scroll
            // position and the loaded pages live in those arguments and not in the wrapper.
            Scaffold(modifier = Modifier.weight(1f)) { CashInEvalueContent(evalueState, listState, onNavigate).invoke()
            }
        }
    }
}
