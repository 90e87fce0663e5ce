/*
 * Wraps a BillPaymentFragment as a composable function object that renders BillPaymentContent with
 * an event handler bound to that fragment.
 */
package com.renreren.mahaepay_aeps.ui.bbps

import androidx.compose.runtime.Composable
import app.bbps2.BillPaymentContent

class BillPaymentFragmentContent(
    private val fragment: BillPaymentFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BillPaymentContent(
            eventHandler = BillPaymentEventHandler(fragment)
        )
    }
}
