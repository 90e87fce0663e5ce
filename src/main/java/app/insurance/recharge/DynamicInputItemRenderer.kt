/*
 * Renders one row of a lazy list as a DynamicInputField. It picks the DynamicInput at the row
 * index passed as the second argument and forwards every change from that field to onInputChange.
 */
package app.insurance.recharge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.cms.details.DynamicInputField
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import kotlin.jvm.internal.Lambda

internal class DynamicInputItemRenderer(
    private val items: List<DynamicInput>,
    private val onInputChange: (Any?) -> Unit
) : Lambda<Unit>(4),
    Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer?,
        p4: Int
    ) {
        // p2 is the row index, so it must lie within items or get throws.
        DynamicInputField(
            items.get(p2),
            0,
            onInputChange
        )
    }
}
