/*
 * Supplies the starting e-sign choice: a new Compose state holding the biometric option's first
 * value, used as a saveable initializer.
 */
package app.esign

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.renreren.mahaepay_aeps.util.ESignOption

object BiometricOptionDefault : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf(ESignOption.BIOMETRIC.option.first)
    }
}
