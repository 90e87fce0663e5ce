/*
 * Events sent from the QR activation screen to its caller; CloseEvent comes from the top bar's
 * back action.
 */
package app.dornenex

sealed class QrEvent {
    object CloseEvent : QrEvent()
}
