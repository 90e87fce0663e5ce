package cashin.deposit

import androidx.compose.runtime.Composable

/** Caches an empty composable lambda. */
internal object DepositTopBarComposables {
    /**
     * Draws nothing; one shared instance keeps this slot stable across recompositions.
     */
    val topBarLambda: @Composable () -> Unit = {}
}
