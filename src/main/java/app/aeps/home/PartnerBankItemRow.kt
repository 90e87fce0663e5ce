/*
 * Shows one partner bank as a menu label with its bank name, and passes that same item to
 * onBankClick when tapped.
 */
package app.aeps.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.MenuLabel
import com.renreren.model.aeps.PartnerBankItem

@Composable
fun LazyItemScope.PartnerBankItemRow(
    item: PartnerBankItem,
    onBankClick: (PartnerBankItem) -> Unit
) {
    MenuLabel(
        item.bankName
    ) {
        onBankClick.invoke(item)
    }
}
