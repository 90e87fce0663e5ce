/*
 * Renders one biller row for a lazy list. The row index picks the biller, which goes to BillerItem
 * together with a click handler built from the row callback.
 */
package app.recharge

import com.renreren.model.recharge.BillerDetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.recharge.BillerDetailsClickHandler as BillerClickHandler

    internal class BillerItemContent(private val billers: List<BillerDetails>, private val onBillerClick: (BillerDetails) -> Unit, private val selectedIndex: Int) {
        @Composable
        operator fun LazyItemScope.invoke(index: Int) {
            val biller = billers[index]
            // Keyed on onBillerClick, so the handler is rebuilt only when a different callback is
            // passed.
            val onClick = remember(onBillerClick) { BillerClickHandler(onBillerClick) }
            BillerItem(biller, onClick)
        }
    }
