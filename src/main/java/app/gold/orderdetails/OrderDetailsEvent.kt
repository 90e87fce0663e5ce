/*
 * Events for the order-details screen; Retry is the only case.
 */
package app.gold.orderdetails

sealed class OrderDetailsEvent {
    object Retry : OrderDetailsEvent()
}
