package app.galravik.ui

/**
 * Idle is the only event; exhaustive whens must cover any added case.
 */
sealed class UploadEvent {

    object Idle : UploadEvent()
}
