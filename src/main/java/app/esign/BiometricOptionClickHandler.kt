/*
 * Click handler that passes the first option to onSelect, then marks the biometric option as
 * selected.
 */
package app.esign

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.util.ESignOption

class BiometricOptionClickHandler(
    private val onSelect: (String) -> Unit,
    private val options: List<String>,
    private val selectedOption: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Throws IndexOutOfBoundsException if options is empty.
        onSelect(options[0])
        selectedOption.value = ESignOption.BIOMETRIC.option.first
    }
}
