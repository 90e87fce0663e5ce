/*
 * Writes the clicked bank type into the shared selection state, so readers of that state
 * recompose.
 */
package app.inject.gold

import androidx.compose.runtime.MutableState
import com.renreren.shared.util.GoldAddBankType

internal class BankTypeSelectedHandler(
    private val typeState: MutableState<GoldAddBankType?>,
) : (GoldAddBankType) -> Unit {

    override fun invoke(type: GoldAddBankType) {
        typeState.value = type
    }
}
