/*
 * Holds a composable lambda over a RowScope that draws GoldBrushPreviews.PreviewSteps unless the
 * composer allows skipping and the change bits match the skip pattern.
 */
package app.gold.sell

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.balance.ui.GoldBrushPreviews
import androidx.compose.foundation.layout.RowScope as o_2

object SellEstimateScreens {
    @JvmField
    var screenContent: ComposableLambda = composableLambdaInstance(-2021742504, false) { it: o_2, composer: Composer, changed: Int ->
        // Skips recomposition when the argument is unchanged and the composer allows skipping.
        var dirty = changed
        // With no state in the scope's bits, composer.changed decides: 4 means changed, 2
        // unchanged.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(it)) 4 else 2
        }
        // Example: dirty 2 masks to 2, not 18, so the preview still runs.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the scope's bits (0xe) pass down.
            GoldBrushPreviews.PreviewSteps(it, composer, dirty and 0xe)
        }
    }
}
