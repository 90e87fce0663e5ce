/*
 * Draws a lazy-list item with the capture progress indicator, using the finger_print_success raw
 * resource while fingerprintSuccess is true and finger_print_scan otherwise. Reading the state
 * here recomposes the item when it flips.
 */
package app.aeps.biometric

import com.renreren.mahaepay_aeps.R
import androidx.compose.foundation.lazy.LazyItemScope as h_2
import androidx.compose.runtime.State as g2_2
import androidx.compose.runtime.Composer as g_2

class FingerprintIconItem(private val fingerprintSuccess: g2_2<Boolean>) : (h_2, g_2, Int) -> Unit {

    override fun invoke(scope: h_2, composer: g_2, changed: Int) {
        if (changed and 81 == 16 && composer.skipping) composer.skipToGroupEnd()
        else {
            CaptureBiometricScreen.CaptureProgressIndicator(
                if (fingerprintSuccess.value) R.raw.finger_print_success else R.raw.finger_print_scan,
                composer,
                0
            )
        }
    }
}
