/*
 * Lists the two intra transfer events, cancel and confirm, as a closed set of singletons.
 */
package app.intra.transfer

sealed class IntraTransferEvent {
    object Cancel : IntraTransferEvent()
    object Confirm : IntraTransferEvent()
}
