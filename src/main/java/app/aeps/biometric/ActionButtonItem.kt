/*
 * Draws a lazy-list item holding a full-width button with horizontal regular-margin padding and
 * BiometricComposables.buttonContent as its content. The click handler is wrapped in a
 * ButtonClickLambda kept in the composer's remembered slot, so the same instance is passed on
 * until onClick changes.
 */
package app.aeps.biometric

import com.renreren.mahaepay_aeps.R
import d0.y0_2
import androidx.compose.foundation.lazy.LazyItemScope as h_2
import m0.q0_2
import androidx.compose.runtime.Composer as g_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

class ActionButtonItem(private val onClick: () -> Unit) : (h_2, g_2, Int) -> Unit {
    override fun invoke(scope: h_2, composer: g_2, changed: Int) {
        // When the masked change flags equal 16 and the composer is skipping, the previous output
        // is kept and the body is not run.
        if (changed and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f).padding(horizontal = y0_2.B(R.dimen.margin_regular, composer))
            val action = onClick
            composer.startReplaceableGroup(1157296644)
            val actionChanged = composer.changed(action)
            var onButtonClick = composer.rememberedValue()
            if (actionChanged || onButtonClick == g_2.Empty) {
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
