package app.addbank

/** What the add-bank screen asks its fragment: Confirmed goes back one step, Dismissed returns to a fresh settlement screen. */
sealed class UiEvent {
    object Confirmed : UiEvent()
    object Dismissed : UiEvent()
}
