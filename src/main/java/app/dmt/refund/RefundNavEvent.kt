/*
 * Navigation events of the refund screen; the top bar's back action sends `Close`.
 */
package app.dmt.refund

sealed class RefundNavEvent {
    object Close : RefundNavEvent()
}
