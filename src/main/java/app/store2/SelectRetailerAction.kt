package app.store2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

/** Passes the second entry of [retailerList] on and sets both states to "retailer". */
internal class SelectRetailerAction(
    private val onSelect: (String) -> Unit,
    private val retailerList: List<String>,
    private val retailerValue: MutableState<String>,
    private val retailerValue2: MutableStateFlow<String>,
) : Function0<Unit> {
    override fun invoke() {
        // Needs at least two entries; a shorter list throws IndexOutOfBoundsException before
        // either state changes.
        onSelect(retailerList[1])
        retailerValue.value = "retailer"
        retailerValue2.value = "retailer"
    }
}
