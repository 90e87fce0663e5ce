package app.lead.proof

/**
 * Sealed, so a `when` over these events can be exhaustive without an else branch.
 */
sealed class NavigationEvent {
    object Close: NavigationEvent()
    object Back: NavigationEvent()
    object Dashboard: NavigationEvent()
    object Help: NavigationEvent()
    object Submit: NavigationEvent()
    object Retry: NavigationEvent()
}
