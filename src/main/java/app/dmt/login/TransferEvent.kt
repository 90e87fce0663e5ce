package app.dmt.login

/**
 * What the DMT login screen asks its fragment to do: leave the screen, or go on to the dashboard
 * once the remitter is logged in.
 */
sealed class TransferEvent {
    object DismissEvent : TransferEvent()
    object ProceedEvent : TransferEvent()
}
