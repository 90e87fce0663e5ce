/*
 * Renders the dynamic input field for one lazy list item, picked from the held list by index.
 */
package app.bbps2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cms.details.DynamicInputField
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput

class DynamicInputItemsLambda(
    private val inputs: List<DynamicInput>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside inputs throws.
        DynamicInputField(
            item = inputs[index],
        )
    }
}
