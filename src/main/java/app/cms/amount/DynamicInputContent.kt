/*
 * Captures one DynamicInput and, when invoked in composition, renders it with DynamicInputField.
 */
package app.cms.amount

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput

class DynamicInputContent(
    private val input: DynamicInput
) {
    @Composable
    operator fun invoke() {
        DynamicInputField(input = input)
    }
}
