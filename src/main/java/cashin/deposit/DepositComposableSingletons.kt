package cashin.deposit

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

/** Caches composable lambdas to avoid recreation on recomposition. */
internal object DepositComposableSingletons {
    val depositScreenLambda: @Composable () -> Unit = {}
    /**
     * Held in a val, so every recomposition gets the same lambda instance.
     */
    val depositPreviewLambda: @Composable () -> Unit = {
        Icon(ji.b_2.F(), contentDescription = null)
    }
}
