/*
 * Places the add button in the bottom-end corner of an enclosing Box, inset by the medium margin
 * on the end and bottom. It is a BoxScope extension because align needs that scope. A click
 * reaches onAddClick as KhataDashboardEvent.OpenFilterEvent through AddCustomerClick.
 */
package app.callbacks

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.components.IconTextButton
import com.renreren.mahaepay_aeps.R

/**
 * Callback wrapper: Search bar content block
 * Extracted from showSearchBar() function
 */
class SearchBarContent(
    private val stateHolder: androidx.compose.foundation.lazy.LazyListState,
    private val onAddClick: (KhataDashboardEvent) -> Unit,
    flags: Int
) {
    @Composable
    operator fun BoxScope.invoke() {
        // remember keyed on onAddClick keeps one AddCustomerClick across recompositions and builds
        // a new one only when a different callback is passed.
        IconTextButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = dimensionResource(R.dimen.margin_medium),
                    bottom = dimensionResource(R.dimen.margin_medium)
                ),
            enabled = !stateHolder.a(),
            text = ComposableSingletons.customerText,
            icon = ComposableSingletons.addIcon,
            onClick = remember(onAddClick) { AddCustomerClick(onAddClick) }
        )
    }
}
