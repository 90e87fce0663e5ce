/*
 * Closed set of navigation requests a screen sends to its host; only a back event is defined.
 */
package app.kyc.store

sealed class NavigationEvent {
    object BackEvent : NavigationEvent()
}
