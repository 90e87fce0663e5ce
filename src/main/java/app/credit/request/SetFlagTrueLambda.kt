/*
 * Item callback that ignores its argument and sets the shared showBottomSheet state to true on
 * each call.
 */
package app.credit.request

import androidx.compose.runtime.MutableState
import com.renreren.model.CreditRequestListItem

internal class SetFlagTrueLambda(
    private val showBottomSheet: MutableState<Boolean>
) : (CreditRequestListItem) -> Unit {
    override fun invoke(item: CreditRequestListItem) {
        showBottomSheet.value = true
    }
}
