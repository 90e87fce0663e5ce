/*
 * Composable item content that shows the given title through LedgerMessage and ignores the lazy
 * item scope it receives.
 */
package app.ledger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class StickyHeaderContent(private val title: String) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        LedgerMessage(title)
    }
}
