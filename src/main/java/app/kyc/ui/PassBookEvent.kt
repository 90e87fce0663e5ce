/*
 * Closed set of five singleton events, so a when over them can be exhaustive.
 */
package app.kyc.ui

sealed class PassBookEvent {
    object BackEvent : PassBookEvent()
    object FilterEvent : PassBookEvent()
    object OpenEvent : PassBookEvent()
    object DismissEvent : PassBookEvent()
    object RetryEvent : PassBookEvent()
}
