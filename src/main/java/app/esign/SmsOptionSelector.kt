/*
 * Callback that reports the second option to onSelect, then stores the SMS option's first
 * component as selected.
 */
package app.esign

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.util.ESignOption

class SmsOptionSelector(
    private val onSelect: (String) -> Unit,
    private val options: List<String>,
    private val selectedOption: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Needs at least two options.
        onSelect(options[1])
        selectedOption.value = ESignOption.SMS.option.first
    }
}
