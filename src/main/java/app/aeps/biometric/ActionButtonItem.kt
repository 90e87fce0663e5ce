package app.aeps.biometric

import com.renreren.mahaepay_aeps.R
import d0.h1_2
import d0.y0_2
import androidx.compose.foundation.lazy.LazyItemScope as h_2
import m0.q0_2
import androidx.compose.runtime.Composer as g_2

/**
 * Full-width action button that draws the shared buttonContent and calls onClick when pressed.
 */
class ActionButtonItem(private val onClick: () -> Unit) : (h_2, g_2, Int) -> Unit {
    override fun invoke(scope: h_2, composer: g_2, changed: Int) {
        if (changed and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = gk.f_2.I0(
                h1_2.h(androidx.compose.ui.Modifier, 1.0f),
                y0_2.B(R.dimen.margin_regular, composer),
                0.0f,
                2
            )
            val action = onClick
            composer.startReplaceableGroup(1157296644)
            val actionChanged = composer.changed(action)
            var onButtonClick = composer.rememberedValue()
            // The click wrapper is rebuilt only when onClick changes; otherwise the stored
            // instance is passed again.
            if (actionChanged || onButtonClick == g_2.a_2.b) {
                onButtonClick = ButtonClickLambda(action)
                composer.updateRememberedValue(onButtonClick)
            }
            composer.endReplaceableGroup()
            q0_2.c(
                onButtonClick as ButtonClickLambda,
                modifier,
                false,
                null,
                null,
                null,
                BiometricComposables.buttonContent,
                composer,
                805306368,
                508
            )
        }
    }
}
