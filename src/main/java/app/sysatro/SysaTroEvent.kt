/*
 * Events the screen sends upward: a submit request or a dismissal.
 */
package app.sysatro

sealed class SysaTroEvent {
  object SubmitEvent : SysaTroEvent()
  object DismissEvent : SysaTroEvent()
}
