/*
 * Holds lazy-list item lambdas built once as object fields, so callers pass the same instance on
 * every use rather than a new lambda. Four draw a spacer and one draws a divider.
 */
package app.insurance.recharge

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.Spacer
import app.ui.Divider

object RechargeComposables {
    val spacerItemOneCache: @Composable LazyItemScope.() -> Unit = { Spacer() }
    val dividerItemCache: @Composable LazyItemScope.() -> Unit = { Divider() }
    val spacerItemTwoCache: @Composable LazyItemScope.() -> Unit = { Spacer() }
    val spacerItemThreeCache: @Composable LazyItemScope.() -> Unit = { Spacer() }
    val spacerItemFourCache: @Composable LazyItemScope.() -> Unit = { Spacer() }
}
