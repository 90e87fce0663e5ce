/*
 * A closed set of four dashboard events, so a when over them can be exhaustive.
 */
package app.callbacks

sealed class KhataDashboardEvent {
  object NavigateBackEvent : KhataDashboardEvent()

  object OpenFilterEvent : KhataDashboardEvent()

  object AddCustomerEvent : KhataDashboardEvent()

  object CustomerItemClickEvent : KhataDashboardEvent()
}
