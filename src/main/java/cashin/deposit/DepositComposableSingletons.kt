/*
 * Holds two fixed lambdas: an empty screen slot, and one that draws the filled Close icon with no
 * content description, so accessibility services treat it as decorative.
 */
package cashin.deposit

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/** Caches composable lambdas to avoid recreation on recomposition. */
internal object DepositComposableSingletons {
    val depositScreenLambda: @Composable () -> Unit = {}
    val depositPreviewLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}
