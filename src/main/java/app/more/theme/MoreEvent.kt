package app.more.theme

/** Events of the More screen: Success opens the theme dialog (the theme row was tapped). */
sealed class MoreEvent {
    object Success : MoreEvent()
}
