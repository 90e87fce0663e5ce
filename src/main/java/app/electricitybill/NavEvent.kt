/*
 * Lists the navigation events the upload screen emits: Back from the app bar and Done after a
 * successful submit.
 */
package app.electricitybill

sealed class NavEvent {
    data object Back : NavEvent()
    data object Done : NavEvent()
}
