/*
 * Navigation events that CertificateScreen reports through onNavigation.
 */
package app.certificate

internal sealed class NavigationEvent {
    object BackEvent : NavigationEvent()
}
