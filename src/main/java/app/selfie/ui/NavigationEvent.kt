/*
 * Navigation events the selfie upload screens send to their caller through onNavigationEvent.
 */
package app.selfie.ui

sealed class NavigationEvent {
    object Proceed : NavigationEvent()
}
