package app.callbacks

/**
 * Closed set of dashboard events, so a when over them stays exhaustive.
 */
internal sealed class KhataDashboardEvent {
  object NavigateBackEvent : KhataDashboardEvent()

  object OpenFilterEvent : KhataDashboardEvent()

  object AddCustomerEvent : KhataDashboardEvent()

  object RetryEvent : KhataDashboardEvent()
}
