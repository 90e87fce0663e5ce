/*
 * Adapts a single history item into a (Composer, Int) composable that draws its row.
 */
package app.tortenix.ui

import androidx.compose.runtime.Composer
import com.renreren.model.WithdrawalHistoryItem

class WithdrawalItemView(private val item: WithdrawalHistoryItem, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        // The invoke argument is ignored; the captured flags are used with the lowest bit forced
        // on.
        HistoryItemRow(item, composer, changed or 0b1)
    }
}
