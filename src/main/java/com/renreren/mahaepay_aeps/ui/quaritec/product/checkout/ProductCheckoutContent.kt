/*
 * Renders the product detail screen with a handler that routes its events through the fragment and
 * its ComposeView.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.product.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import checkout.BaazaarProductDetailScreen

@Composable
fun ProductCheckoutContent(fragment: QuaritecProductDetailsFragment, composeView: ComposeView) {
    BaazaarProductDetailScreen(
        onEvent = ProductCheckoutActionHandler(fragment, composeView)
    )
}
