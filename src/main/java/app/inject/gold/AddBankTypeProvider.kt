/*
 * Each call creates a fresh Compose state starting at ADD_BANK, so separate calls never share one
 * holder.
 */
package app.inject.gold

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.renreren.shared.util.GoldAddBankType

class AddBankTypeProvider : () -> MutableState<GoldAddBankType> {
    override fun invoke(): MutableState<GoldAddBankType> =
        mutableStateOf(GoldAddBankType.ADD_BANK)
}
