/*
 * Holds one composable lambda for a RowScope slot, built once with a fixed key so every use shares
 * the same instance.
 */
package app.gold.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object GoldBuyComposableSingletons {
    val content: ComposableLambda = composableLambdaInstance(-635674814, false) { it: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int ->
        var dirty = changed
        // When the scope bits of the incoming mask are unset, they are filled in from whether the
        // composer saw the RowScope change.
        if (dirty and 14 == 0) {
            dirty = dirty or if (composer.changed(it)) 4 else 2
        }
        // Skips when the mask test matches and skipping is allowed; otherwise only the scope bits
        // are forwarded.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            q9.b1_2.b(it, composer, dirty and 14)
        }
    }
}
