/*
 * Function object that reports SheetState.Closed to the given state-change callback each time it
 * is invoked.
 */
package app.widget

import com.renreren.mahaepay_aeps.widget.SheetState

class SheetCloseCallback(private val onStateChange: (SheetState) -> Unit) : () -> Unit {
    override fun invoke() = onStateChange(SheetState.Closed)
}
