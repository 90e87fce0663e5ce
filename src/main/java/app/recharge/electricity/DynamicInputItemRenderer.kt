/*
 * Draws one lazy-list row by index as a DynamicInputField with zero padding, passing onValueChange
 * as its drop-down callback.
 */
package app.recharge.electricity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cms.details.DynamicInputField
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput

internal class DynamicInputItemRenderer(
    val inputs: List<DynamicInput>,
    val onValueChange: (DynamicInput) -> Unit,
) {

    /**
     * An index outside inputs makes List.get throw.
     */
    @Composable
    public operator fun LazyItemScope.invoke(index: Int) =
        DynamicInputField(inputs[index], 0.dp, onDropDown = onValueChange)
}
