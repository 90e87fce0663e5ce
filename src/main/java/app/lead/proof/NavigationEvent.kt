/*
 * Defines the closed set of events the address-proof screen can emit, so handlers can use
 * exhaustive when expressions.
 */
package app.lead.proof

/**
 * Sealed class for navigation events.
 */
sealed class NavigationEvent {
    object Close : NavigationEvent()
    object Back : NavigationEvent()
    object Dashboard : NavigationEvent()
    object Help : NavigationEvent()
    object Submit : NavigationEvent()
    object Retry : NavigationEvent()
}
