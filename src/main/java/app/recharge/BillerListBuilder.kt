/*
 * Supplies the body of a lazy list of billers, with one item per biller. A single
 * BillerItemContent, built on each invocation, draws every row.
 */
package app.recharge

import com.renreren.model.recharge.BillerDetails

import androidx.compose.foundation.lazy.LazyListScope

    internal class BillerListBuilder(private val billers: List<BillerDetails>, private val onBillerClick: (BillerDetails) -> Unit, private val selectedIndex: Int) : (LazyListScope) -> Unit {
        override fun invoke(scope: LazyListScope) {
            val content = BillerItemContent(billers, onBillerClick, selectedIndex)
            // With a null key, rows are identified by position. Each row's content type comes from
            // IndexedItemSelector applying NullResultFunction to the biller at that index.
            scope.items(
                count = billers.size,
                key = null,
                contentType = IndexedItemSelector(NullResultFunction, billers),
                itemContent = { index -> with(content) { invoke(index) } }
            )
        }
    }
