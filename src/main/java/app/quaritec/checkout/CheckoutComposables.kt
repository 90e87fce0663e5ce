package app.quaritec.checkout

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

internal object CheckoutComposables {

    /**
     * A null content description marks these icons as decorative for accessibility services.
     */
    val productHeaderLambda: @Composable () -> Unit = {
        Icon(hp.c_2.I(), null)
    }

    val productFooterLambda: @Composable () -> Unit = {
        Icon(k0.y0_2.z(), null)
    }
}
