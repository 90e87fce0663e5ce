/*
 * Draws a lazy-list item holding the Initialize button with regular-margin padding. A flag derived
 * from errorText, the isEnabled state and a remembered InitClickLambda are passed to the app
 * Button. The wrapper is rebuilt only when onClick changes; otherwise the stored instance is
 * reused.
 */
package app.aeps.biometric

import b0.h0_2
import com.renreren.mahaepay_aeps.R
import d0.y0_2
import androidx.compose.foundation.lazy.LazyItemScope as h_2
import androidx.compose.runtime.State as g2_2
import androidx.compose.runtime.Composer as g_2
import androidx.compose.runtime.MutableState as u0_2
import app.widget.Button as AppButton
import androidx.compose.foundation.layout.padding

class InitializeButtonItem(
    private val errorText: g2_2<String?>,
    private val isEnabled: u0_2<Boolean>,
    private val onClick: () -> Unit,
    private val bitmask: Int
) :
    (h_2, g_2, Int) -> Unit {
    override fun invoke(scope: h_2, composer: g_2, changed: Int) {
        if (changed and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier.padding(y0_2.B(R.dimen.margin_regular, composer))
            val text = h0_2.Q0(R.string.text_initialize, composer)
            val value: CharSequence? = errorText.value
            // enabled only once the observed text is non-empty
            val hasValue = !(value == null || value.length == 0)
            val enabledState = isEnabled
            val action = onClick
            composer.startReplaceableGroup(1157296644)
            val actionChanged = composer.changed(action)
            var onInitClick = composer.rememberedValue()
            // The stored wrapper is replaced when onClick differs from the last pass or nothing
            // has been stored yet.
            if (actionChanged || onInitClick == g_2.Empty) {
                onInitClick = InitClickLambda(action)
                composer.updateRememberedValue(onInitClick)
            }
            composer.endReplaceableGroup()
            // Bits 4 to 6 of bitmask are shifted into bits 19 to 21 and all other bits are
            // dropped; for example, bitmask 0x70 gives 0x380000 and 0x10 gives 0x80000.
            AppButton(
                modifier,
                text,
                null,
                null,
                hasValue,
                false,
                enabledState,
                onInitClick as InitClickLambda,
                composer,
                bitmask shl 15 and 0x380000,
                44
            )
        }
    }
}
